/*
 * Callbacks for file transfer: connection ready, request, progress, completion, error, cancel-all.
 */
package com.dallaren.creatorphotowatch.services;

public interface FileAction {
      void onConnectFileAction();
      void onFileActionCancelAllComplete();
      void onFileActionError();
      void onFileActionProgress(int progress);
      void onFileActionRequested();
      void onFileActionTransferComplete();
}

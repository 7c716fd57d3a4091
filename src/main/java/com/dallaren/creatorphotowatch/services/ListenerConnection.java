/*
 * Socket events a connection reports: connection lost, errors, received text.
 */
package com.dallaren.creatorphotowatch.services;

public interface ListenerConnection {
      void onConnectionLost(int error);
      void onError(int code, String message, int errcode);
      void onReceiveMessage(String data);
}

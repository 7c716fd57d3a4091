/*
 * Client callbacks for connection made, error, connection lost, received messages.
 */
package com.dallaren.creatorphotowatch.services;

public interface ListenerMessage {
      void onConnect();
      void onError(int code, String message, int errcode);
      void onLostConnection();
      void onReceiveMessage(String data);
}

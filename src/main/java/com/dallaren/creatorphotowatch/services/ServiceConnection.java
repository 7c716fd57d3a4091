/*
 * Adapts an accessory SASocket to one ListenerConnection: error, receive and connection-lost
 * callbacks are passed on to the listener stored by setListenerConnection. Received bytes are
 * turned into a String and logged before being handed on, while errors and lost connections are
 * dropped when no listener is set.
 */
package com.dallaren.creatorphotowatch.services;

import android.util.Log;

import com.samsung.android.sdk.accessory.SASocket;

public class ServiceConnection extends SASocket {
    public static final String TAG = "ServiceConnection";
    public ListenerConnection listenerConnection;

    public ServiceConnection() {
        super(ServiceConnection.class.getName());
    }

    @Override
    public void onError(int i, String error, int errorCode) {
        if (listenerConnection != null) {
            listenerConnection.onError(i, error, errorCode);
        }
    }

    @Override
    public void onReceive(int i, byte[] bytes) {
        // Decoded with the platform default charset.
        String message = new String(bytes);
        Log.d(TAG, message);
        listenerConnection.onReceiveMessage(message);
    }

    @Override
    public void onServiceConnectionLost(int i) {
        if (listenerConnection != null) {
            listenerConnection.onConnectionLost(i);
        }
    }

    public void setListenerConnection(ListenerConnection listenerConnection) {
        this.listenerConnection = listenerConnection;
    }
}

/*
 * Wraps an accessory SDK agent that finds a watch peer, opens a socket to it and sends it text and
 * files. The constructor initializes the accessory and file-transfer SDKs and builds the
 * file-transfer callback. findPeers leads to onFindPeerAgentsResponse, which requests a connection
 * to the last peer found. onServiceConnectionResponse stores the socket, attaches
 * listenerConnection and calls the ListenerMessage and then the FileAction. Socket events come
 * back through listenerConnection and file-transfer events through mCallback, and both forward to
 * the client objects supplied by setListener and registerFileAction.
 */
package com.dallaren.creatorphotowatch.services;

import android.content.Context;
import android.os.Binder;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAPeerAgent;
import com.samsung.android.sdk.accessory.SASocket;
import com.samsung.android.sdk.accessoryfiletransfer.SAFileTransfer;
import com.samsung.android.sdk.accessoryfiletransfer.SAft;
import com.dallaren.creatorphotowatch.R;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class ConsumerService extends SAAgentV2 {
    public static final String TAG = "ConsumerService";
    /**
     * Passed to the SAAgentV2 constructor so the sockets it creates are ServiceConnection
     * instances, which onServiceConnectionResponse casts to.
     */
    public static final Class<ServiceConnection> SASOCKET_CLASS = ServiceConnection.class;
    /**
     * The open socket; null before a connection succeeds and after closeConnection.
     */
    public ServiceConnection mConnectionHandler = null;
    /**
     * Bound to the looper of the thread that constructed the service, so runnables posted to it
     * run on that thread.
     */
    public final Handler mHandler = new Handler();
    public Context mContext = null;
    public SAFileTransfer mSAFileTransfer = null;
    public SAFileTransfer.EventListener mCallback = null;
    public FileAction mFileAction = null;
    public ListenerMessage listener;
    public SAPeerAgent mPeerAgent = null;
    /**
     * Id of the last file transfer started, -1 until sendFile obtains one.
     */
    public int trId = -1;

    /**
     * Socket-event bridge attached to each new connection in onServiceConnectionResponse.
     */
    public final ListenerConnection listenerConnection = new ListenerConnection() {
        // The listener is told first; then the socket is closed and set to null.
        public void onConnectionLost(int error) {
            if (ConsumerService.this.listener != null) {
                ConsumerService.this.listener.onLostConnection();
            }

            ConsumerService.this.closeConnection();
        }

        public void onError(int code, String message, int errcode) {
            Log.d("ConsumerService", "error: " + message);
            if (ConsumerService.this.listener != null) {
                ConsumerService.this.listener.onError(code, message, errcode);
            }
        }

        // The listener gets received text on mHandler's thread rather than on the thread that
        // delivered it.
        public void onReceiveMessage(final String data) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceiveMessage(data);
                }
            });
        }
    };

    /**
     * If either initialize call throws, initSASFile is skipped and mSAFileTransfer stays null,
     * which cancelFileTransfer and sendFile check for.
     */
    public ConsumerService(Context contextt) {
        super("ConsumerService", contextt, SASOCKET_CLASS);
        mContext = contextt;

        SA mAccessory = new SA();
        SAft sAft = new SAft();
        try {
            mAccessory.initialize(mContext);
            sAft.initialize(mContext);
            initSASFile();
        } catch (SsdkUnsupportedException e) {
            processUnsupportedException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSASFile() {
        mCallback = new SAFileTransfer.EventListener() {
            public void onCancelAllCompleted(int error) {
                // Code 0 goes to mFileAction, and codes 13 and 12 each show a toast naming the
                // error; every code, 0 included, is then logged at error level.
                if (error == 0) {
                    mFileAction.onFileActionCancelAllComplete();
                } else if (error == 13) {
                    Toast.makeText(mContext, "onCancelAllCompleted : ERROR_TRANSACTION_NOT_FOUND.", 0).show();
                } else if (error == 12) {
                    Toast.makeText(mContext, "onCancelAllCompleted : ERROR_NOT_SUPPORTED.", 0).show();
                }

                Log.e("ConsumerService", "onCancelAllCompleted: Error Code " + error);
            }

            public void onProgressChanged(int id, int progress) {
                Log.d("ConsumerService", "onProgressChanged : " + progress + " for transaction : " + id);
                if (mFileAction != null) {
                    mFileAction.onFileActionProgress(progress);
                }

            }

            public void onTransferCompleted(int id, String fileName, int error) {
                Log.d("ConsumerService", "onTransferCompleted: tr id : " + id + " file name : " + fileName + " error : " + error);
                // Error 0 means success; any other value reports onFileActionError.
                if (error == 0) {
                    if (mFileAction != null) {
                        mFileAction.onFileActionTransferComplete();
                    }
                } else if (mFileAction != null) {
                    mFileAction.onFileActionError();
                }

            }

            public void onTransferRequested(int id, String fileName) {
                mFileAction.onFileActionRequested();
            }
        };
        mSAFileTransfer = new SAFileTransfer(this, mCallback);
    }

    private void sendEvent(MessageEvent messageEvent) {
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Logs a message for types 2, 3 and 4. Only type 4 returns false; types 0 and 1 and any other
     * value return true without a message.
     */
    private boolean processUnsupportedException(SsdkUnsupportedException e) {
        e.printStackTrace();
        int type = e.getType();
        if (type != 0 && type != 1) {
            if (type == 2) {
                Log.e("ConsumerService", "You need to install Samsung Accessory SDK to use this application.");
            } else if (type == 3) {
                Log.e("ConsumerService", "You need to update Samsung Accessory SDK to use this application.");
            } else if (type == 4) {
                Log.e("ConsumerService", "We recommend that you update your Samsung Accessory SDK before using this application.");
                return false;
            }
        }

        return true;
    }

    /**
     * Cancels a transfer by id, such as one returned by sendFile; does nothing when the transfer
     * object was never created.
     */
    public void cancelFileTransfer(int id) {
        if (mSAFileTransfer != null) {
            mSAFileTransfer.cancel(id);
        }

    }

    /**
     * Returns true only when a socket was open. Afterwards getConnectionHandler returns null, so
     * ConsumerFactory reports an error for sends until a new connection opens.
     */
    public boolean closeConnection() {
        if (mConnectionHandler != null) {
            mConnectionHandler.close();
            mConnectionHandler = null;
            return true;
        } else {
            return false;
        }
    }

    /**
     * The answer arrives asynchronously in onFindPeerAgentsResponse.
     */
    public void findPeers() {
        findPeerAgents();
    }

    public ServiceConnection getConnectionHandler() {
        return mConnectionHandler;
    }

    @Override
    public void onError(SAPeerAgent peerAgent, String message, int errorCode) {
        super.onError(peerAgent, message, errorCode);
    }

    @Override
    public void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        // Example: result 0 with three peers selects peers[2]; with result 0 and an empty array,
        // mPeerAgent keeps its earlier value.
        if (result == 0 && peerAgents != null) {
            int count = peerAgents.length;

            // the last peer agent found is used
            for(int index = 0; index < count; ++index) {
                SAPeerAgent peerAgent = peerAgents[index];
                mPeerAgent = peerAgent;
            }

            requestServiceConnection(mPeerAgent);
        } else {
            Toast t;
            // Results 1793 and 1794 each get their own toast; any other failure shows the
            // NoPeersFound string.
            if (result == 1793) {
                t = Toast.makeText(this.getApplicationContext(), "No connect to Galaxy Watch", Toast.LENGTH_LONG);
            } else if (result == 1794) {
                t = Toast.makeText(this.getApplicationContext(), "Please download watch apps", Toast.LENGTH_LONG);
            } else {
                t = Toast.makeText(this.getApplicationContext(), R.string.NoPeersFound, Toast.LENGTH_LONG);
            }

            t.show();
            // The attempt has ended, so the listener's next send starts a new one.
            listener.onLostConnection();
        }

    }

    @Override
    public void onPeerAgentsUpdated(SAPeerAgent[] peers, final int status) {
        // Keeps the last updated peer as the one later used, and posts a toast to mHandler
        // whenever status is not 1.
        int count = peers.length;

        for(int index = 0; index < count; ++index) {
            SAPeerAgent peer = peers[index];
            mPeerAgent = peer;
        }

        mHandler.post(new Runnable() {
            public void run() {
                if (peers != null && status != 1) {
                    Toast.makeText(ConsumerService.this.getApplicationContext(), "Please connect phone to Galaxy Watch.", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onServiceConnectionRequested(SAPeerAgent peerAgent) {
        // Accepts an incoming request from any non-null peer.
        if (peerAgent != null) {
            acceptServiceConnectionRequest(peerAgent);
        }

    }

    @Override
    public void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket serviceConnection, int result) {
        // On result 0, onConnect runs before onConnectFileAction. Results 1029 and 1040 get
        // neither a toast nor a listener call, so the client's connection flags stay as they were.
        if (result == 0) {
            mConnectionHandler = (ServiceConnection)serviceConnection;
            mConnectionHandler.setListenerConnection(listenerConnection);
            mPeerAgent = peerAgent;
            listener.onConnect();
            if (mFileAction != null) {
                mFileAction.onConnectFileAction();
            }
        } else if (result != 1029 && result != 1040) {
            Toast.makeText(mContext, R.string.ConnectionFailure, Toast.LENGTH_LONG).show();
            listener.onLostConnection();
        }

    }

    public void registerFileAction(FileAction fileAction) {
        mFileAction = fileAction;
    }

    /**
     * Sends on a new thread so the caller does not wait on the socket write. The text's
     * default-charset bytes go to the channel at index 0 of the service profile. A null socket
     * means nothing is sent, and an IOException is only printed, so callers get no failure signal.
     */
    public void sendData(final String data) {
        Log.d("ConsumerService", "send: " + data);
        final ServiceConnection connection = mConnectionHandler;
        if (connection != null) {
            Thread sender = new Thread(new Runnable() {
                public void run() {
                    try {
                        connection.send(getServiceChannelId(0), data
                                .getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            });
            sender.start();
        }

    }

    /**
     * Returns the new transaction id. When the transfer object or the peer is null, it returns the
     * previous trId instead, which is -1 before any transfer.
     */
    public int sendFile(String fileName) {
        if (mSAFileTransfer != null && mPeerAgent != null) {
            trId = mSAFileTransfer.send(mPeerAgent, fileName);
        }

        return trId;
    }

    public void setListener(ListenerMessage listener) {
        this.listener = listener;
    }

    /**
     * Gives bound clients direct access to this service instance.
     */
    public class LocalBinder extends Binder {
        public ConsumerService getService() {
            return ConsumerService.this;
        }
    }
}

// Stand-in for the Samsung Accessory SDK's SAAgentV2, playing one paired watch. Answers come
// later on the main thread, as the framework's do. A test switches the watch off with watchOn, and
// the phone's accessory service with accessoryOn; what the watch receives lands in inbox(context).
package com.samsung.android.sdk.accessory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public abstract class SAAgentV2 {
    public static final int PEER_AGENT_FOUND = 0;
    public static final int FINDPEER_DEVICE_NOT_CONNECTED = 1793;
    public static final int CONNECTION_SUCCESS = 0;
    public static final int CONNECTION_FAILURE_DEVICE_UNREACHABLE = 1028;

    /** The stand-in watch is on (found by a peer search, takes messages and files). */
    public static boolean watchOn = true;
    /** The phone's accessory service is up (agent requests succeed). */
    public static boolean accessoryOn = true;

    private static final SAPeerAgent WATCH = new SAPeerAgent();
    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private final Context context;
    private final Class<? extends SASocket> socketClass;

    protected SAAgentV2(String name, Context context, Class<? extends SASocket> socketClass) {
        this.context = context;
        this.socketClass = socketClass;
    }

    /** The stand-in watch's folder for what it received. */
    public static File inbox(Context context) {
        File dir = new File(context.getFilesDir(), "watch-inbox");
        dir.mkdirs();
        return dir;
    }

    /** Builds the agent of the named class (constructor taking a Context) and hands it over. */
    public static void requestAgent(Context context, String className, RequestAgentCallback callback) {
        later(() -> {
            if (!accessoryOn) {
                callback.onError(-1, "accessory service unavailable");
                return;
            }
            try {
                callback.onAgentAvailable((SAAgentV2) Class.forName(className).getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                callback.onError(-1, e.toString());
            }
        });
    }

    protected void findPeerAgents() {
        later(() -> {
            if (watchOn) {
                onFindPeerAgentsResponse(new SAPeerAgent[] {WATCH}, PEER_AGENT_FOUND);
            } else {
                onFindPeerAgentsResponse(null, FINDPEER_DEVICE_NOT_CONNECTED);
            }
        });
    }

    protected void requestServiceConnection(SAPeerAgent peerAgent) {
        later(() -> {
            if (!watchOn || peerAgent == null) {
                onServiceConnectionResponse(peerAgent, null, CONNECTION_FAILURE_DEVICE_UNREACHABLE);
                return;
            }
            try {
                SASocket socket = socketClass.getConstructor().newInstance();
                socket.inbox = inbox(context);
                onServiceConnectionResponse(peerAgent, socket, CONNECTION_SUCCESS);
            } catch (ReflectiveOperationException e) {
                onError(peerAgent, e.toString(), CONNECTION_FAILURE_DEVICE_UNREACHABLE);
            }
        });
    }

    protected void acceptServiceConnectionRequest(SAPeerAgent peerAgent) {
        requestServiceConnection(peerAgent);
    }

    public int getServiceChannelId(int index) {
        return 104;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public void releaseAgent() {
    }

    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onServiceConnectionRequested(SAPeerAgent peerAgent) {
    }

    protected void onServiceConnectionResponse(SAPeerAgent peerAgent, SASocket socket, int result) {
    }

    protected void onPeerAgentsUpdated(SAPeerAgent[] peerAgents, int result) {
    }

    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
    }

    public interface RequestAgentCallback {
        void onAgentAvailable(SAAgentV2 agent);

        void onError(int errorCode, String message);
    }
}

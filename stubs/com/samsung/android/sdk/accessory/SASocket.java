// Stand-in for the Samsung Accessory SDK's SASocket. Messages sent on it land in the stand-in
// watch's inbox (SAAgentV2.inbox), one a line in messages.txt; with the watch off a send reports
// an error on the socket.
package com.samsung.android.sdk.accessory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class SASocket {
    /** Error code of the stand-in for a send while the watch is off. */
    public static final int ERROR_WATCH_OFF = 2048;

    File inbox;

    protected SASocket(String name) {
    }

    public void send(int channelId, byte[] data) throws IOException {
        if (!SAAgentV2.watchOn) {
            onError(channelId, "The watch does not answer", ERROR_WATCH_OFF);
            return;
        }
        synchronized (SASocket.class) {
            try (FileOutputStream out = new FileOutputStream(new File(inbox, "messages.txt"), true)) {
                out.write(data);
                out.write('\n');
            }
        }
    }

    public void close() {
    }

    public abstract void onError(int channelId, String errorMessage, int errorCode);

    public abstract void onReceive(int channelId, byte[] data);

    protected abstract void onServiceConnectionLost(int reason);
}

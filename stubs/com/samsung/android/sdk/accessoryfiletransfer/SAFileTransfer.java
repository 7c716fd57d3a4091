// Stand-in for the Samsung Accessory SDK's SAFileTransfer: a file sent lands in the stand-in
// watch's inbox under its own name, and the transfer reports completion on the main thread.
package com.samsung.android.sdk.accessoryfiletransfer;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SAFileTransfer {
    public static final int ERROR_NONE = 0;
    public static final int ERROR_PEER_AGENT_UNREACHABLE = 2;

    private final SAAgentV2 agent;
    private final EventListener listener;
    private int lastId;

    public SAFileTransfer(SAAgentV2 agent, EventListener listener) {
        this.agent = agent;
        this.listener = listener;
    }

    public int send(SAPeerAgent peerAgent, String fileName) {
        int id = ++lastId;
        int error = ERROR_NONE;
        try {
            if (!SAAgentV2.watchOn) {
                throw new IOException("The watch is off");
            }
            File file = new File(fileName);
            Files.copy(file.toPath(), new File(SAAgentV2.inbox(agent.getApplicationContext()), file.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            error = ERROR_PEER_AGENT_UNREACHABLE;
        }
        int result = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.onTransferCompleted(id, fileName, result));
        return id;
    }

    /** Transfers of the stand-in finish at once, so there is nothing left to cancel. */
    public void cancel(int id) {
    }

    public interface EventListener {
        void onProgressChanged(int transactionId, int progress);

        void onTransferCompleted(int transactionId, String fileName, int errorCode);

        void onTransferRequested(int transactionId, String fileName);

        void onCancelAllCompleted(int errorCode);
    }
}

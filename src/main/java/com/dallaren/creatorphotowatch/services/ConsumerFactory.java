/*
 * Sends text and files to a paired watch through a ConsumerService agent, and shows sending and
 * done notifications. One shared instance, made by Companion.getInstance, keeps the isConnected
 * and isConnecting flags plus one pending message and one pending file path. A send while
 * disconnected stores its payload and starts the chain requestAgent, onAgentAvailable, connect and
 * findPeers. When the service calls onConnect and then onConnectFileAction, the stored payloads
 * are sent. A file transfer finishing or an "ok" reply shows the done notification, and socket
 * failures post an error MessageEvent on the default EventBus.
 */
package com.dallaren.creatorphotowatch.services;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.gson.Gson;

import com.samsung.android.sdk.accessory.SAAgentV2;
import com.dallaren.creatorphotowatch.R;

import java.util.ArrayList;

import app.notification.NotificationChannelHelper;

import org.greenrobot.eventbus.EventBus;

public final class ConsumerFactory implements ListenerMessage, FileAction {
    /**
     * Shared instance, null until the first getInstance call or a setInstant call.
     */
    public static ConsumerFactory instant;

    public final String TAG;
    /**
     * Set only by onConnect and cleared by onLostConnection; sendData and sendFile send directly
     * only while it is true.
     */
    public boolean isConnected;
    /**
     * True from requestAgent or connect until onConnect, onLostConnection or an agent error clears
     * it; while true, sendData and sendFile only store their payload and start no new attempt.
     */
    public boolean isConnecting;
    /**
     * Message waiting for a connection, "" when nothing is pending. Each sendData call overwrites
     * it, so only the latest unsent message survives, and onConnect resends it.
     */
    public String storedData;
    /**
     * File path waiting for a connection, "" when none; onConnectFileAction resends it.
     */
    public String storedFilePath;
    public final SAAgentV2.RequestAgentCallback mAgentCallback;
    public Context context;
    /**
     * Null until the agent callback delivers it; sendData and sendFile call connect when it is set
     * and requestAgent when it is not.
     */
    public ConsumerService mConsumerService;
    public NotificationChannelHelper notificationHelper;
    public static final ConsumerFactory.Companion Companion = new ConsumerFactory.Companion();

    /**
     * Posts a MessageEvent with code 0 and an empty message to subscribers of the default
     * EventBus.
     */
    private final void sendError() {
        MessageEvent messageEvent = new MessageEvent(ConstanstServices.INSTANCE.getEVENT_SEND_ERROR(), "");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Builds a platform Notification by hand from the given title and text, empty action and
     * person lists and the default fields of a fresh Notification, then posts it under the
     * helper's channel and notification id.
     */
    private final void showNotification(String title, String content) {
        CharSequence contentTitle = title;
        CharSequence contentText = content;
        NotificationChannelHelper notificationHelper = this.notificationHelper;
        Context cxt = notificationHelper.getContext();
        ArrayList<NotificationCompat.Action> actions = new ArrayList<NotificationCompat.Action>();
        ArrayList<NotificationCompat.Action> invisibleActions = new ArrayList<NotificationCompat.Action>();
        // This Notification is never posted; it only supplies default values such as sound, lights
        // and vibration to the builder below.
        Notification notification = new Notification();
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        ArrayList<String> persons = new ArrayList<String>();
        // title and text are cut to 5120 characters
        if (title.length() > 5120) {
            contentTitle = title.subSequence(0, 5120);
        }

        if (content.length() > 5120) {
            contentText = content.subSequence(0, 5120);
        }

        notification.icon = R.drawable.ic_small_logo_round;
        String channelId = notificationHelper.getChannelId();
        ArrayList<String> forWearExtension = new ArrayList<String>();
        Bundle notificationExtras = new Bundle();
        Notification.Builder builder;
        // Channel ids exist only from API 26, so older builders take just the context.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(cxt, channelId);
        } else {
            builder = new Notification.Builder(cxt);
        }

        Notification.Builder notificationBuilder = builder.setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS);
        // Each tested bit of notification.flags maps to one builder option: 2 to ongoing, 8 to
        // alert once, 16 to auto-cancel and 128 to full-screen.
        boolean ongoing = (notification.flags & 2) != 0;
        notificationBuilder.setOngoing(ongoing).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults)
                .setContentTitle(contentTitle).setContentText(contentText).setContentInfo(null).setContentIntent(null)
                .setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & 128) != 0)
                .setLargeIcon((Bitmap) null).setNumber(0).setProgress(0, 0, false);
        builder.setSubText(null).setUsesChronometer(false).setPriority(0);

        // Each compat action becomes a platform action with its icon converted. It is marked as
        // allowing no generated replies, semantic action 0 and not contextual, through builder
        // calls on API levels that have them and always through its extras keys.
        for (NotificationCompat.Action action : actions) {
            IconCompat icon = action.getIconCompat();
            Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon != null ? icon.toIcon() : null, null, null);
            Bundle actionExtras = new Bundle();
            actionExtras.putBoolean("android.support.allowGeneratedReplies", false);
            if (Build.VERSION.SDK_INT >= 24) {
                actionBuilder.setAllowGeneratedReplies(false);
            }

            actionExtras.putInt("android.support.action.semanticAction", 0);
            if (Build.VERSION.SDK_INT >= 28) {
                actionBuilder.setSemanticAction(0);
            }

            if (Build.VERSION.SDK_INT >= 29) {
                actionBuilder.setContextual(false);
            }

            actionExtras.putBoolean("android.support.action.showsUserInterface", false);
            actionBuilder.addExtras(actionExtras);
            builder.addAction(actionBuilder.build());
        }

        builder.setShowWhen(true);
        builder.setLocalOnly(false).setGroup(null).setGroupSummary(false).setSortKey(null);
        builder.setCategory(null).setColor(0).setVisibility(0).setPublicVersion(null)
                .setSound(notification.sound, notification.audioAttributes);
        for (String person : persons) {
            builder.addPerson(person);
        }

        Bundle carExtras;
        // The car extension bundle is built only when there are invisible actions; otherwise
        // carExtras stays null.
        if (invisibleActions.size() > 0) {
            carExtras = new Bundle();
            Bundle carExtensions = carExtras.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            Bundle invisibleActionsBundle = new Bundle();

            // AndroidX keeps its bundle-for-action helper package-private, so the action's own
            // extras stand in; nothing adds invisible actions here, so the loop never runs.
            for (int index = 0; index < invisibleActions.size(); ++index) {
                invisibleActionsBundle.putBundle(Integer.toString(index), invisibleActions.get(index).getExtras());
            }

            carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
            carExtras.putBundle("android.car.EXTENSIONS", carExtensions);
            notificationExtras.putBundle("android.car.EXTENSIONS", carExtensions);
        } else {
            carExtras = null;
        }

        // On API 24 and up the extras are replaced with carExtras, which is null when there are no
        // invisible actions.
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setExtras(carExtras).setRemoteInputHistory((CharSequence[]) null);
        }

        // From API 26 a non-empty channel id makes the builder drop sound, defaults, lights and
        // vibration, since the channel's own settings govern them on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setBadgeIconType(0).setShortcutId(null).setTimeoutAfter(0L).setGroupAlertBehavior(0);
            if (!TextUtils.isEmpty(channelId)) {
                builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }

        if (Build.VERSION.SDK_INT >= 29) {
            builder.setAllowSystemGeneratedContextualActions(true);
            builder.setBubbleMetadata(null);
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // The condition reduces to API levels below 24, where notificationExtras is attached
        // instead of carExtras.
        if (sdkInt < 26 && sdkInt < 24) {
            builder.setExtras(notificationExtras);
        }

        Notification builtNotification = builder.build();
        Context managerContext = notificationHelper.getContext();
        int notificationId = notificationHelper.getNotificationId();
        // Posted with the helper's id; when that id is the same across calls, each call replaces
        // the notification already shown, so "done" takes the place of "sending".
        NotificationManagerCompat.from(managerContext).notify(notificationId, builtNotification);
    }

    /**
     * Shows the done notification, with title and text taken from string resources.
     */
    private final void sendingCompleted() {
        String title = this.context.getResources().getString(R.string.notification_done_title);
        String content = this.context.getResources().getString(R.string.notification_done_content);
        this.showNotification(title, content);
    }

    /**
     * Shows the sending notification, with title and text taken from string resources.
     */
    private final void sendingData() {
        String title = this.context.getResources().getString(R.string.notification_sending_title);
        String content = this.context.getResources().getString(R.string.notification_sending_content);
        this.showNotification(title, content);
    }

    /**
     * Closes the socket before releasing the agent, and skips both steps when no agent has been
     * delivered; the connection flags are left unchanged.
     */
    public final void close() {
        ConsumerService service = this.mConsumerService;
        if (service != null) {
            service.closeConnection();
        }

        service = this.mConsumerService;
        if (service != null) {
            service.releaseAgent();
        }
    }

    /**
     * Starts an asynchronous peer search, whose result arrives in
     * ConsumerService.onFindPeerAgentsResponse.
     */
    public final void connect() {
        String tag = this.TAG;
        Log.d(tag, "connect:");
        ConsumerService service = this.mConsumerService;
        if (service != null) {
            service.findPeers();
        }

        this.isConnecting = true;
    }

    /**
     * Called by the service once the socket is open; marks the connection and flushes any stored
     * message through sendData, which resets storedData to "" after sending.
     */
    public void onConnect() {
        String tag = this.TAG;
        Log.d(tag, "on connect: " + this.storedData);
        this.isConnected = true;
        this.isConnecting = false;
        if (!"".equals(storedData)) {
            sendData(this.storedData);
        }
    }

    /**
     * Called right after onConnect, so a stored message goes out before a stored file.
     */
    public void onConnectFileAction() {
        if (!"".equals(storedFilePath)) {
            sendFile(this.storedFilePath);
        }
    }

    /**
     * Every socket error maps to the same error event; the code, message and errcode are not
     * passed on.
     */
    public void onError(int i, String s, int i1) {
        this.sendError();
    }

    public void onFileActionCancelAllComplete() {
    }

    public void onFileActionError() {
    }

    public void onFileActionProgress(int i) {
    }

    public void onFileActionRequested() {
    }

    /**
     * Reached when the transfer callback reports error code 0.
     */
    public void onFileActionTransferComplete() {
        this.sendingCompleted();
    }

    /**
     * Clearing both flags lets the next sendData or sendFile start a fresh connection.
     */
    public void onLostConnection() {
        String tag = this.TAG;
        Log.d(tag, "onLostConnection");
        this.isConnecting = false;
        this.isConnected = false;
    }

    /**
     * The reply is decoded as JSON into MessageGear. The hash check runs first and equals decides,
     * so only a type exactly equal to "ok" shows the done notification; any other type, or a null
     * one, is ignored.
     */
    public void onReceiveMessage(String data) {
        Gson parser = new Gson();
        MessageGear messageGear = parser.fromJson(data, MessageGear.class);
        String type = messageGear.getType();
        if(type != null) {
            if (type.hashCode() == 3548 && type.equals("ok")) {
                this.sendingCompleted();
            }
        }
    }

    /**
     * Asks the accessory SDK for a ConsumerService agent asynchronously, and mAgentCallback
     * receives it; isConnecting is set at once so later sends wait instead of asking again.
     */
    public final void requestAgent() {
        SAAgentV2.requestAgent(this.context, ConsumerService.class.getName(), this.mAgentCallback);
        this.isConnecting = true;
    }

    /**
     * Example: with a connection and an open socket, sendData("a") sends "a", shows the sending
     * notification and stores "". When disconnected and idle, it calls connect or requestAgent and
     * stores "a" for onConnect. While a connection is under way, it only stores "a".
     */
    public final void sendData(String message) {
        ServiceConnection handler = null;
        String tag = this.TAG;
        StringBuilder logMessage = new StringBuilder();
        Log.d(tag, logMessage.append("Send Data Is connected: ").append(this.isConnected).toString());
        if (this.isConnected) {
            ConsumerService controller = this.mConsumerService;
            if (controller != null) {
                handler = controller.getConnectionHandler();
            }

            // Connected but without a socket: posts the error event and returns before storedData
            // is written, so the earlier stored value stays as it was.
            if (handler == null) {
                this.sendError();
                return;
            }

            controller = this.mConsumerService;
            if (controller != null) {
                controller.sendData(message);
            }

            this.sendingData();
            // Emptied so the assignment below resets storedData to "" and onConnect does not
            // resend it.
            message = "";
        } else if (!this.isConnecting) {
            if (this.mConsumerService != null) {
                this.connect();
            } else {
                this.requestAgent();
            }
        }

        this.storedData = message;
    }

    /**
     * Follows the same steps as sendData for a file path, without logging; the stored path is
     * flushed by onConnectFileAction.
     */
    public final void sendFile(String path) {
        ServiceConnection handler = null;
        if (this.isConnected) {
            ConsumerService controller = this.mConsumerService;
            if (controller != null) {
                handler = controller.getConnectionHandler();
            }

            if (handler == null) {
                this.sendError();
                return;
            }

            controller = this.mConsumerService;
            if (controller != null) {
                controller.sendFile(path);
            }

            this.sendingData();
            // Emptied so storedFilePath becomes "" once the file has been handed to the service.
            path = "";
        } else if (!isConnecting) {
            if (mConsumerService != null) {
                connect();
            } else {
                requestAgent();
            }
        }

        storedFilePath = path;
    }

    public static final class Companion {
        /**
         * The context is used only when the instance is first created; later calls return the
         * existing instance and ignore cx.
         */
        public final ConsumerFactory getInstance(Context cx) {
            if (ConsumerFactory.instant == null) {
                ConsumerFactory.instant = new ConsumerFactory(cx);
            }
            return ConsumerFactory.instant;
        }

        public final ConsumerFactory getInstant() {
            return instant;
        }

        public final void setInstant(ConsumerFactory factory) {
            instant = factory;
        }

        public Companion() {
        }
    }

    /**
     * Starts with nothing pending and builds the agent callback; no agent is requested until a
     * send needs one.
     */
    public ConsumerFactory(Context contextt) {
        this.context = contextt;
        this.TAG = "ConsumerFactory";
        this.storedData = "";
        this.storedFilePath = "";
        this.mAgentCallback = (SAAgentV2.RequestAgentCallback)(new SAAgentV2.RequestAgentCallback() {
            // Stores the new agent and registers this object as its message listener and
            // file-action listener before connect, so the connection callbacks reach this object.
            public void onAgentAvailable(SAAgentV2 agent) {
                ConsumerFactory factory = ConsumerFactory.this;
                factory.mConsumerService = (ConsumerService) agent;
                ConsumerService service = factory.mConsumerService;
                if (service != null) {
                    service.setListener((ListenerMessage) factory);
                }

                service = ConsumerFactory.this.mConsumerService;
                if (service != null) {
                    service.registerFileAction((FileAction) ConsumerFactory.this);
                }

                ConsumerFactory.this.connect();
            }

            // Agent creation failure is logged, and isConnecting is cleared so the next send
            // requests the agent again.
            public void onError(int errorCode, String message) {
                ConsumerFactory.this.isConnecting = false;
                String tag = ConsumerFactory.this.TAG;
                StringBuilder logMessage = new StringBuilder();
                Log.e(tag, logMessage.append("Agent initialization error: ").append(errorCode).append(". ErrorMsg: ").append(message).toString());
            }
        });
        // One NotificationChannelHelper is shared, created from this factory's context when none
        // exists yet.
        if (NotificationChannelHelper.instance == null) {
            NotificationChannelHelper.instance = new NotificationChannelHelper(this.context);
        }
        this.notificationHelper = NotificationChannelHelper.instance;
    }
}

package com.dallaren.creatorphotowatch.services;

/**
 * Posted on EventBus by the services; FaceAddFragment shows a dialog for EVENT_SEND_ERROR.
 */
public final class MessageEvent {
    private final int type;
    private final String message;

    public MessageEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}

package com.dallaren.creatorphotowatch.services;

/**
 * A message between the app and the watch, sent as JSON: a type ("settings", "ok") and its data.
 */
public final class MessageGear {
    private final String type;
    private final String data;

    public MessageGear(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}

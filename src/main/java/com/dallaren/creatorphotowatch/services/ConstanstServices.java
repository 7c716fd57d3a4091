/*
 * Holds the event codes and type strings the services post or compare, read through static fields,
 * static getters or INSTANCE: error code 0, success code 1, "success" and "settings".
 */
package com.dallaren.creatorphotowatch.services;

public final class ConstanstServices {
    public static final ConstanstServices INSTANCE = new ConstanstServices();
    public static final int EVENT_SEND_ERROR = 0;
    public static int EVENT_SEND_SUCCESS = 1;
    public static String EVENT_SUCCESS = "success";
    public static String TYPE_SETTING = "settings";

    private ConstanstServices() {
    }

    public static final int getEVENT_SEND_ERROR() {
        return EVENT_SEND_ERROR;
    }

    public static final int getEVENT_SEND_SUCCESS() {
        return EVENT_SEND_SUCCESS;
    }

    public static final String getEVENT_SUCCESS() {
        return EVENT_SUCCESS;
    }

    public static final String getTYPE_SETTING() {
        return TYPE_SETTING;
    }
}

// Stand-in for the Samsung Accessory SDK's SAft (file transfer entry class): needs no set-up.
package com.samsung.android.sdk.accessoryfiletransfer;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class SAft {
    public void initialize(Context context) throws SsdkUnsupportedException {
    }
}

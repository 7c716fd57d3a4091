// Stand-in for the Samsung Accessory SDK's SAPeerAgent: the one paired watch of the stand-in.
package com.samsung.android.sdk.accessory;

public class SAPeerAgent {
}

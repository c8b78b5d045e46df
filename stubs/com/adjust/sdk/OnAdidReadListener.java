// Stand-in for the Adjust SDK (attribution and revenue tracking service, not on Maven Central):
// receives the Adjust id of this install.
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}

/*
 * Stand-in for Huawei's install referrer listener (com.huawei.hms:ads-installreferrer, served by no
 * registry here), with the library's two callbacks, which the app's listener
 * (referrer.ReferrerStateListener) implements.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}

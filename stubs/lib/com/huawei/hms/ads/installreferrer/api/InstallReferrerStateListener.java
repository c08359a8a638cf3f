/*
 * Stand-in for Huawei's install referrer listener (com.huawei.hms:ads-installreferrer, served by no
 * registry here). The app's listener (referrer.ReferrerStateListener) overrides none of its
 * callbacks, so none are declared.
 */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
}

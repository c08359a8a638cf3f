package referrer;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

/**
 * Implements the HMS install referrer state listener and declares no members of its own.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
}

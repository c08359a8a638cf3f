package referrer;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;

/**
 * Implements the HMS install referrer state listener; both callbacks do nothing.
 */
public final class ReferrerStateListener implements InstallReferrerStateListener {
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

package install;

import app.tasks2.EventBundleBuilder;

/** A request to the install referrer service for one package (DispatchTask type 3). */
public final class InstallReferrerRequest {
    public final EventBundleBuilder builder;
    public final String packageName;

    public InstallReferrerRequest(EventBundleBuilder builder, String packageName) {
        this.builder = builder;
        this.packageName = packageName;
    }
}

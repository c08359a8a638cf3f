/*
 * A label with its array of URIs; the constructor stores the given array reference itself.
 */
package app.message;

import android.net.Uri;

public final class UriAttachment {

    public final String label;

    public final Uri[] uris;

    public UriAttachment(String label, Uri[] uris) {
        this.label = label;
        this.uris = uris;
    }
}

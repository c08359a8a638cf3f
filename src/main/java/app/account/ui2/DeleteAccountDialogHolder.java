/*
 * Keeps the DeleteAccountHost given at construction in a final field; DeleteAccountDialog stores
 * one of these in its holder field.
 */
package app.account.ui2;

import com.ixravel.account.views.DeleteAccountHost;

public final class DeleteAccountDialogHolder {
    public final DeleteAccountHost host;

    public DeleteAccountDialogHolder(DeleteAccountHost host) {
        this.host = host;
    }
}

package com.ixravel.account.views;

/**
 * The screen that asked for the account deletion; the dialog's delete button confirms it here.
 */
public interface DeleteAccountHost {
    void onDeleteConfirmed();
}

package com.ixravel.account;

/**
 * The account presenter as seen by the task that runs after the remote settings load.
 */
public interface AccountLoader {
}

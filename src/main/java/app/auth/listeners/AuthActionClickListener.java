/*
 * Handles clicks on three sign-in screen actions, chosen by the mode fixed at construction: 0
 * opens the forgot-password dialog, 1 moves to the guest flow, and any other value starts Google
 * sign-in. Each branch works on the SignInFragment it was built with. Mode 1 and the default
 * branch cast the fragment's listener to AuthFragment, so that listener must be set and be an
 * AuthFragment before such a click.
 */
package app.auth.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.jasmisbahrain.android.R;
import com.ixravel.auth.views.AuthFragment;
import com.ixravel.auth.views.ForgotPasswordDialogFragment;

import logging.ErrorLogger;

import app.typeref.ViewFinder;

import app.callbacks.LoginPresenter;

import kotlin.jvm.internal.Intrinsics;

public final class AuthActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SignInFragment fragment;

    public AuthActionClickListener(final SignInFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final SignInFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                final int defaultIndex = SignInFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final LoginPresenter presenter = fragment.presenter;
                // A new dialog is built on every click. It gets the fragment's presenter and is
                // kept in forgotPasswordDialog before it is shown under a fixed tag in the child
                // fragment manager.
                final ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
                forgotPasswordDialogFragment.presenter = presenter;
                fragment.forgotPasswordDialog = forgotPasswordDialogFragment;
                forgotPasswordDialogFragment.show(fragment.getChildFragmentManager(), "ForgotPasswordDialogFragment");
                return;
            }
            case 1: {
                final int defaultIndex = SignInFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Set even when the navigation below does not happen.
                fragment.firstResume = true;
                final AuthView listener = fragment.listener;
                // Throws NullPointerException if the fragment has no listener. The cast that
                // follows also requires the listener to be an AuthFragment.
                Intrinsics.checkNotNull(listener);
                final AuthFragment authFragment = (AuthFragment) listener;
                ErrorLogger.registerResultHandler(authFragment, new AuthResultHandler(authFragment, 0));
                final NavController navController = ViewFinder.findNavControllerOrNull(authFragment);
                // The checkout flag from the auth screen's navigation args is passed on unchanged
                // to the guest destination.
                final boolean checkout = authFragment.getNavArgs().checkout;
                // Navigation happens only when every lookup succeeds: a controller, a current
                // destination, the guest action on it, a non-zero target id, and a node with that
                // id in the graph. If any lookup fails, the click does nothing further.
                if (navController != null) {
                    final NavDestination destination = navController.getCurrentDestination();
                    if (destination != null) {
                        final NavAction action = destination.getAction(R.id.action_auth_to_guest);
                        if (action != null) {
                            final Integer destinationId = action.getDestinationId();
                            int intValue;
                            if (destinationId != null) {
                                intValue = destinationId;
                            }
                            else {
                                intValue = 0;
                            }
                            NavGraph graph;
                            // The target id is searched in the destination itself when it is a
                            // graph, and otherwise in the graph that contains it.
                            if (destination instanceof NavGraph) {
                                graph = (NavGraph) destination;
                            }
                            else {
                                graph = destination.getParent();
                            }
                            if (intValue != 0 && graph != null && graph.findNode(intValue) != null) {
                                final Bundle bundle = new Bundle();
                                // Keyed "checkout" to match GuestFragmentArgs.fromBundle, which
                                // falls back to false when the key is absent.
                                bundle.putBoolean("checkout", checkout);
                                navController.navigate(R.id.action_auth_to_guest, bundle, null);
                            }
                        }
                    }
                }
                return;
            }
            default: {
                final int defaultIndex = SignInFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final AuthView listener = fragment.listener;
                Intrinsics.checkNotNull(listener);
                ((AuthFragment) listener).startGoogleSignIn();
                return;
            }
        }
    }
}

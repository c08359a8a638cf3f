/*
 * Handles the delete-car dialog's buttons. Each listener is built with the DeleteCarDialog and a
 * mode, and on click it reads the dialog's host holder and that holder's ElvetroFragment. The
 * confirm path dismisses the fragment's colorListDialog and shows the activity's loading dialog.
 * It then sends a delete request for the holder's car, with a CarDeleteCallback that gets the
 * presenter and the holder's index.
 */
package app.elvetro.dialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the buttons of the delete-car dialog.
 *  - {@link #MODE_CONFIRM} (0): dismisses the fragment's dialog, shows the loading spinner and
 *    requests deletion of the car.
 *  - {@link #MODE_GO_BACK} (1): dismisses the fragment's dialog.
 */
public final class DeleteButtonListener implements android.view.View.OnClickListener {
    static final int MODE_CONFIRM = 0;
    static final int MODE_GO_BACK = 1;

    public final DeleteCarDialog dialog;
    public final int mode;

    public DeleteButtonListener(DeleteCarDialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(android.view.View view) {
        int mode = this.mode;
        DeleteCarDialog dialog = this.dialog;
        switch (mode) {
            case MODE_CONFIRM: {
                app.elvetro.ElvetroCarHolder holder = dialog.host;
                com.ixravel.elvetro.ElvetroFragment fragment = holder.fragment;
                androidx.fragment.app.DialogFragment colorListDialog = fragment.colorListDialog;
                // Throws a NullPointerException if the fragment has no colorListDialog, before any
                // request is sent.
                Intrinsics.checkNotNull(colorListDialog);
                colorListDialog.dismiss();
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                // A detached fragment has no activity, so the spinner is skipped; an attached one
                // must be a BaseActivity or the cast fails.
                if (activity != null) {
                    ((com.ixravel.base.BaseActivity) activity).showLoadingDialog();
                }

                app.elvetro.ElvetroBaseCallback presenter = fragment.presenter;
                // An unset presenter throws UninitializedPropertyAccessException here, after the
                // dialog was already dismissed and the spinner shown.
                if (presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                String carId = holder.car.id;
                // The presenter must be a ElvetroHolder. The callback receives it together with
                // the holder's index.
                app.elvetro.ElvetroHolder presenterImpl = (app.elvetro.ElvetroHolder) presenter;
                app.api2.ApiClient paymentClient = app.api2.ApiClient.getPaymentClient();
                String token = androidx.compose.ui.platform.h_2.d();
                app.elvetro.CarDeleteCallback callback = new app.elvetro.CarDeleteCallback(presenterImpl, holder.index, 1);
                paymentClient.execute(((app.api3.CarApi) paymentClient.service).deleteCustomerCar(config.ApiConfig.instance.getHeaders(), token, carId), callback);
                return;
            }
            // Any mode other than 0 takes this path.
            default: {
                com.ixravel.elvetro.ElvetroFragment fragment = dialog.host.fragment;
                androidx.fragment.app.DialogFragment colorListDialog = fragment.colorListDialog;
                Intrinsics.checkNotNull(colorListDialog);
                colorListDialog.dismiss();
                return;
            }
        }
    }
}

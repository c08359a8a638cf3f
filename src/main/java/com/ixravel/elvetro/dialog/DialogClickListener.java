/*
 * Handles the edit-car dialog's buttons, with one instance per button fixed to an action code.
 * Apply copies the plate field into the car and closes the dialog. It then builds a JSON body from
 * the car's attributes and sends an update request whose result goes to a CarDeleteCallback. The
 * color and maker buttons open a picker whose listener writes back into the same EditCarDialog,
 * reaching the picker through the reference stored on the dialog. Cancel only closes the dialog.
 */
package com.ixravel.elvetro.dialog;

import android.view.View;

import androidx.compose.ui.platform.h_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.api3.CarApi;

import app.elvetro.dialog.CarColorDialog;
import app.elvetro.dialog.CarMakerDialog;

import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCarAttributes;

import config.ApiConfig;

import app.elvetro.CarDeleteCallback;
import app.elvetro.ElvetroBaseCallback;
import app.elvetro.ElvetroCarHolder;
import app.elvetro.ElvetroHolder;

import app.api2.ApiClient;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; EditCarDialog gives the cancel button 3, which has no case of its own
     * and reaches the default branch.
     */
    public final int action;
    public final EditCarDialog dialog;

    public DialogClickListener(EditCarDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // 0: apply changes, 1: pick color, 2: pick maker, otherwise: cancel
    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                // A blank or whitespace-only field clears the plate, so no plate-number key is
                // sent; otherwise the text is stored as typed, without trimming.
                if (this.dialog.plateNumberText.getText().toString().trim().isEmpty()) {
                    this.dialog.car.attributes.plateNumber = null;
                } else {
                    this.dialog.car.attributes.plateNumber = this.dialog.plateNumberText.getText().toString();
                }
                ElvetroCarHolder carEditor = this.dialog.carEditor;
                CustomerCar editedCar = this.dialog.car;
                ElvetroFragment fragment = carEditor.fragment;
                DialogFragment editCarDialog = fragment.editCarDialog;
                // The dialog closes before the request is sent; the loading indicator and keyboard
                // hiding happen only while the fragment is still attached to an activity.
                editCarDialog.dismiss();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    baseActivity.showLoadingDialog();
                    BaseActivity.hideKeyboard(baseActivity);
                }
                JsonObject body = new JsonObject();
                body.addProperty("color", editedCar.attributes.color);
                CustomerCarAttributes attributes = editedCar.attributes;
                String carMakerId = attributes.carMakerId;
                // The maker id takes precedence and is sent as a number, so a non-numeric id
                // throws NumberFormatException; the name is sent only when there is no id, and
                // MakerPickedListener keeps just one of the two set.
                if (carMakerId != null) {
                    body.addProperty("car-maker-id", Integer.parseInt(carMakerId));
                } else {
                    String carMakerName = attributes.carMakerName;
                    if (carMakerName != null) {
                        body.addProperty("car-maker-name", carMakerName);
                    }
                }

                String plateNumber = editedCar.attributes.plateNumber;
                if (plateNumber != null) {
                    body.addProperty("plate-number", plateNumber);
                }

                ElvetroBaseCallback presenter = fragment.presenter;
                // The id comes from the holder's car, while the edited values come from the
                // dialog's car.
                String carId = carEditor.car.id;
                // presenter must be a ElvetroHolder, or this cast throws.
                ElvetroHolder elvetroHolder = (ElvetroHolder) presenter;
                ApiClient client = ApiClient.getPaymentClient();
                String segment = h_2.d();
                // The callback gets the presenter and the holder's index.
                CarDeleteCallback callback = new CarDeleteCallback(elvetroHolder, carEditor.index, 0);
                client.execute(((CarApi) client.service).updateCustomerCar(ApiConfig.defaultConfig.getHeaders(), segment, carId, body), callback);
                break;
            }
            case 1: {
                // A new picker is built on each click and stored on the dialog before it is shown,
                // because ColorPickedListener later dismisses it through that field.
                final ColorPickedListener onColorPicked = new ColorPickedListener(this);
                CarColorDialog colorDialog = new CarColorDialog();
                colorDialog.colors = this.dialog.colorOptions;
                colorDialog.listener = onColorPicked;
                this.dialog.colorDialog = colorDialog;
                colorDialog.setCancelable(true);
                this.dialog.colorDialog.show(this.dialog.getChildFragmentManager(), CarColorDialog.class.toString());
                break;
            }
            case 2: {
                // Mirrors the color branch; MakerPickedListener dismisses the picker through
                // dialog.makerDialog, so the field must be set before any pick arrives.
                final MakerPickedListener onMakerPicked = new MakerPickedListener(this);
                CarMakerDialog makerDialog = new CarMakerDialog();
                makerDialog.makers = this.dialog.makerOptions;
                makerDialog.listener = onMakerPicked;
                this.dialog.makerDialog = makerDialog;
                makerDialog.setCancelable(true);
                this.dialog.makerDialog.show(this.dialog.getChildFragmentManager(), CarMakerDialog.class.toString());
                break;
            }
            default: {
                // Nothing is sent to the server, but changes the pickers already wrote into the
                // car object remain on it.
                this.dialog.carEditor.fragment.editCarDialog.dismiss();
                break;
            }
        }
    }
}

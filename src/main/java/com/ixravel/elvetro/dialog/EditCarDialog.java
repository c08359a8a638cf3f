/*
 * Shows a dialog for editing a customer's car: plate number, maker and color. The car and its
 * holder must be set before the view is created. onCreateView binds the views, fills in translated
 * labels and the car's current values, and gives each button a DialogClickListener with its own
 * action code. The pickers opened from there write their choice straight into car, and applying
 * sends those values to the server. Dismissing or cancelling also dismisses the editor fragment's
 * editCarDialog.
 */
package com.ixravel.elvetro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.elvetro.dialog.CarColorDialog;
import app.elvetro.dialog.CarMakerDialog;
import app.elvetro.dialog.DrawableLoadListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCar;

import app.elvetro.ElvetroCarHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import imagecache.ImageCacheConfig;

import imaging.ImageCallback;

import java.util.List;
import java.util.Objects;

import app.cart.AppSessionStore;

import translation.Translations;

import views.ViewInflater;

import logging.ErrorLogger;

public class EditCarDialog extends DialogFragment {
    /**
     * Edited in place by the pickers and the apply action; it and its attributes and color must be
     * non-null before onCreateView runs.
     */
    public CustomerCar car;
    /**
     * Gives access to the fragment and its editCarDialog, which are used on apply, cancel and
     * dismissal.
     */
    public ElvetroCarHolder carEditor;

    /**
     * Set by DialogClickListener each time a picker is opened, so the pick listeners can dismiss
     * the picker that is currently showing.
     */
    public CarMakerDialog makerDialog;
    public CarColorDialog colorDialog;
    /**
     * Raw lists handed unchanged to the color and maker pickers.
     */
    public List colorOptions;
    public List makerOptions;

    /**
     * Package-private so EditCarDialog_ViewBinding can assign these views during ButterKnife.bind.
     */
    @BindView(R.id.plate_number_text)
    EditText plateNumberText;

    @BindView(butterknife.R.id.title)
    TextView title;
    @BindView(R.id.plate_number_label)
    TextView plateNumberLabel;
    @BindView(R.id.car_color_label)
    TextView carColorLabel;
    @BindView(R.id.car_maker_label)
    TextView carMakerLabel;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.apply_changes)
    TextView applyChanges;
    @BindView(R.id.car_color_constraint)
    FloatingActionButton carColorConstraint;
    @BindView(R.id.color_image_selected)
    CircleImageView colorImageSelected;
    @BindView(R.id.maker_color_constraint)
    FloatingActionButton makerColorConstraint;
    @BindView(R.id.maker_image)
    CircleImageView makerImage;
    @BindView(R.id.maker_other_text)
    TextView makerOtherText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        // Throws NullPointerException when the fragment is not shown as a dialog, since the window
        // feature request below needs one.
        Objects.requireNonNull(dialog);
        // FEATURE_NO_TITLE must be requested before the dialog's content
        // is set, so it comes before inflation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_edit_car, container, false);
        // Binding must come before the text and listener setup below, which all read the bound
        // fields.
        ButterKnife.bind(this, contentView);
        Translations.setTranslatedText("edit_vehicle", "Edit Vehicle", this.title);
        Translations.setTranslatedText("plate_number_optional", "Plate Number (Optional)", this.plateNumberLabel);
        Translations.setTranslatedText("maker", "Maker", this.carMakerLabel);
        Translations.setTranslatedText("color", "Color", this.carColorLabel);
        // Button captions are upper-cased after lookup, so any translation also shows in capitals.
        this.cancel.setText(AppSessionStore.getInstance().translateWithDefault("cancel", "CANCEL").toUpperCase());
        this.applyChanges.setText(AppSessionStore.getInstance().translateWithDefault("apply_changes", "APPLY CHANGES").toUpperCase());
        String plateNumber = this.car.attributes.plateNumber;
        // An empty plate leaves the field with its layout text instead of setting an empty string.
        if (plateNumber != null && !plateNumber.isEmpty()) {
            this.plateNumberText.setText(this.car.attributes.plateNumber);
        }

        String carMakerId = this.car.attributes.carMakerId;
        // A non-empty maker id shows the maker's image; otherwise the free-text maker name is
        // shown, and that name may be null.
        if (carMakerId != null && !carMakerId.isEmpty()) {
            this.makerImage.setVisibility(View.VISIBLE);
            this.makerOtherText.setVisibility(View.GONE);
            String carMakerImageUri = this.car.attributes.carMakerImageUri;
            // Fall back to the default image when the maker has no usable image
            String imageUrl = carMakerImageUri == null || carMakerImageUri.equalsIgnoreCase("null")
                    || carMakerImageUri.isEmpty() || carMakerImageUri.toLowerCase().contains("default-image.png")
                    ? "https://cdn.vendor.example/system/default-image.png" : carMakerImageUri;
            // Loaded at 80 by 80 with memory caching left on; the literal string "null" counts as
            // a missing URI too.
            RequestBuilder request = Glide.with(this).load(imageUrl)
                    .apply(new ImageCallback().withSize(80, 80)).skipMemoryCache(false)
                    .diskCacheStrategy(ImageCacheConfig.DEFAULT).apply(ImageCallback.defaultOptions());
            request.listener(new DrawableLoadListener(this, 0));
            request.into(this.makerImage);
        } else {
            this.makerImage.setVisibility(View.GONE);
            this.makerOtherText.setVisibility(View.VISIBLE);
            this.makerOtherText.setText(this.car.attributes.carMakerName);
        }

        // Every '#' in the stored color is removed and one is prefixed, so "FF0000" and "#FF0000"
        // both give "#FF0000"; a null color throws here.
        this.colorImageSelected.setImageDrawable(ErrorLogger.createColorDrawable("#" + this.car.attributes.color.replace("#", "")));
        this.carColorConstraint.setOnClickListener(new DialogClickListener(this, 1));
        this.makerColorConstraint.setOnClickListener(new DialogClickListener(this, 2));
        // Code 3 reaches DialogClickListener's default branch, which only closes the dialog; code
        // 0 runs the apply request.
        this.cancel.setOnClickListener(new DialogClickListener(this, 3));
        this.applyChanges.setOnClickListener(new DialogClickListener(this, 0));
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // The dialog takes the full width and the height of its content.
            Window window = ViewInflater.setWindowLayout(dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
            window.setBackgroundDrawable(background);
            // The window pans to keep the focused plate field above the keyboard.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            Window statusWindow = ViewInflater.configureWindow(dialog, Integer.MIN_VALUE);
            statusWindow.setStatusBarColor(typedValue.data);
        }
    }

    @Override
    public void onDismiss(DialogInterface di) {
        super.onDismiss(di);
        // Closing this dialog by any route also dismisses the fragment's editCarDialog held by the
        // editor.
        this.carEditor.fragment.editCarDialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface di) {
        // Unlike onDismiss, this does not call the superclass before dismissing.
        this.carEditor.fragment.editCarDialog.dismiss();
    }
}

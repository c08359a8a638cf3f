/*
 * Assigns EditCarDialog's twelve annotated view fields from its inflated layout.
 * ButterKnife.bind(this, contentView) in EditCarDialog finds this class by the target's name plus
 * _ViewBinding and calls its constructor. It passes the dialog as target and the inflated
 * dialog_edit_car view as source, so every field is set before onCreateView reads it. Each field
 * is found by its resource id, then cast to its declared type. unbind has no body, so the fields
 * keep their views.
 */
package com.ixravel.elvetro.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditCarDialog_ViewBinding implements Unbinder {
    public EditCarDialog_ViewBinding(EditCarDialog target, View source) {
        target.plateNumberText = (EditText) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.plate_number_text, source, "field 'plateNumberText'"), R.id.plate_number_text, "field 'plateNumberText'", EditText.class);
        // This id comes from ButterKnife's R class rather than the app's, matching the @BindView
        // on EditCarDialog.title.
        target.title = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.plateNumberLabel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.plate_number_label, source, "field 'plateNumberLabel'"), R.id.plate_number_label, "field 'plateNumberLabel'", TextView.class);
        target.carColorLabel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.car_color_label, source, "field 'carColorLabel'"), R.id.car_color_label, "field 'carColorLabel'", TextView.class);
        target.carMakerLabel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.car_maker_label, source, "field 'carMakerLabel'"), R.id.car_maker_label, "field 'carMakerLabel'", TextView.class);
        target.cancel = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.cancel, source, "field 'cancel'"), R.id.cancel, "field 'cancel'", TextView.class);
        target.applyChanges = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.apply_changes, source, "field 'applyChanges'"), R.id.apply_changes, "field 'applyChanges'", TextView.class);
        target.carColorConstraint = (FloatingActionButton) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.car_color_constraint, source, "field 'carColorConstraint'"), R.id.car_color_constraint, "field 'carColorConstraint'", FloatingActionButton.class);
        target.colorImageSelected = (CircleImageView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.color_image_selected, source, "field 'colorImageSelected'"), R.id.color_image_selected, "field 'colorImageSelected'", CircleImageView.class);
        target.makerColorConstraint = (FloatingActionButton) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.maker_color_constraint, source, "field 'makerColorConstraint'"), R.id.maker_color_constraint, "field 'makerColorConstraint'", FloatingActionButton.class);
        target.makerImage = (CircleImageView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.maker_image, source, "field 'makerImage'"), R.id.maker_image, "field 'makerImage'", CircleImageView.class);
        target.makerOtherText = (TextView) ViewBindingUtils.castRequiredView(ViewBindingUtils.findRequiredView(R.id.maker_other_text, source, "field 'makerOtherText'"), R.id.maker_other_text, "field 'makerOtherText'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}

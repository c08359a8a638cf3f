package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The curbside screen's binding (layout fragment_elvetro), built by ElvetroFragment.onCreateView.
 * Some callers name the same views differently: colorPreview is the picked colour's image,
 * actionButton and continueButton the confirm button, plateNumberInput and mobileInput the plate
 * and phone fields, colorPlaceholder and makerPlaceholder the two icons, makerNameText the other
 * maker's name.
 */
public final class ElvetroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton addNewCar;
    public final FloatingActionButton carColorConstraint;
    public final ImageView carColorIcon;
    public final TextView carColorLabel;
    public final CardView carLayout;
    public final TextView carMakerLabel;
    public final RecyclerView carsList;
    public final CircleImageView colorImageSelected;
    public final MaterialButton confirm;
    public final LinearLayout empty;
    public final AppCompatTextView emptyCarText;
    public final AppCompatTextView emptyCarTextDesc;
    public final CardView footer;
    public final FloatingActionButton makerColorConstraint;
    public final ImageView makerColorIcon;
    public final CircleImageView makerImage;
    public final TextView makerOtherText;
    public final EditText phoneNumberText;
    public final EditText plateNumberText;
    public final CircleImageView colorPreview;
    public final MaterialButton actionButton;
    public final MaterialButton continueButton;
    public final EditText plateNumberInput;
    public final EditText mobileInput;
    public final ImageView colorPlaceholder;
    public final ImageView makerPlaceholder;
    public final TextView makerNameText;

    public ElvetroBinding(ConstraintLayout rootView, MaterialButton addNewCar, FloatingActionButton carColorConstraint, ImageView carColorIcon,
            TextView carColorLabel, CardView carLayout, TextView carMakerLabel, RecyclerView carsList, CircleImageView colorImageSelected,
            MaterialButton confirm, LinearLayout empty, AppCompatTextView emptyCarText, AppCompatTextView emptyCarTextDesc, CardView footer,
            FloatingActionButton makerColorConstraint, ImageView makerColorIcon, CircleImageView makerImage, TextView makerOtherText, EditText phoneNumberText,
            EditText plateNumberText) {
        this.rootView = rootView;
        this.addNewCar = addNewCar;
        this.carColorConstraint = carColorConstraint;
        this.carColorIcon = carColorIcon;
        this.carColorLabel = carColorLabel;
        this.carLayout = carLayout;
        this.carMakerLabel = carMakerLabel;
        this.carsList = carsList;
        this.colorImageSelected = colorImageSelected;
        this.confirm = confirm;
        this.empty = empty;
        this.emptyCarText = emptyCarText;
        this.emptyCarTextDesc = emptyCarTextDesc;
        this.footer = footer;
        this.makerColorConstraint = makerColorConstraint;
        this.makerColorIcon = makerColorIcon;
        this.makerImage = makerImage;
        this.makerOtherText = makerOtherText;
        this.phoneNumberText = phoneNumberText;
        this.plateNumberText = plateNumberText;
        this.colorPreview = colorImageSelected;
        this.actionButton = confirm;
        this.continueButton = confirm;
        this.plateNumberInput = plateNumberText;
        this.mobileInput = phoneNumberText;
        this.colorPlaceholder = carColorIcon;
        this.makerPlaceholder = makerColorIcon;
        this.makerNameText = makerOtherText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

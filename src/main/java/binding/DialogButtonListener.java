package binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of the popup dialog (fragment_dialog_popup). */
public final class DialogButtonListener implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnAction;
    public final ShapeableImageView image;
    public final ShimmerFrameLayout shimmer;
    public final TextView tvLabel;

    public DialogButtonListener(ConstraintLayout root, MaterialButton btnAction, ShapeableImageView image, ShimmerFrameLayout shimmer, TextView tvLabel) {
        this.root = root;
        this.btnAction = btnAction;
        this.image = image;
        this.shimmer = shimmer;
        this.tvLabel = tvLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}

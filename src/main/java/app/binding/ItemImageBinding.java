package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jasmisbahrain.android.R;

/**
 * Binding of a combo component item's detail sheet (layout layout_combo_item_detail). The sheet's
 * root is clBottomSheet; grpDetail and detailGroup are the same group, ivImage and menuImage the
 * same image.
 */
public final class ItemImageBinding implements ViewBinding {
    public final ConstraintLayout clBottomSheet;
    public final View btnClose;
    public final ImageView ivImage;
    public final ImageView menuImage;
    public final TextView tvName;
    public final TextView tvDescription;
    public final RecyclerView rvModifiers;
    public final Button btnDone;
    public final Group grpDetail;
    public final Group detailGroup;
    public final ShimmerFrameLayout shimmerLayout;

    private ItemImageBinding(View view) {
        clBottomSheet = (ConstraintLayout) view;
        btnClose = view.findViewById(R.id.btn_close);
        ivImage = view.findViewById(R.id.iv_image);
        menuImage = ivImage;
        tvName = view.findViewById(R.id.tv_name);
        tvDescription = view.findViewById(R.id.tv_description);
        rvModifiers = view.findViewById(R.id.rv_modifiers);
        btnDone = view.findViewById(R.id.btn_done);
        grpDetail = view.findViewById(R.id.grp_detail);
        detailGroup = grpDetail;
        shimmerLayout = view.findViewById(R.id.shimmer_layout);
    }

    public static ItemImageBinding bind(View view) {
        return new ItemImageBinding(view);
    }

    @Override
    public View getRoot() {
        return clBottomSheet;
    }
}

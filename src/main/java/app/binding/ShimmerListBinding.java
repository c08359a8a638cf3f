/*
 * Declares the data-binding base for a list screen with a shimmer placeholder, an empty-state
 * text, a hasData group and a nested header binding. The 1 passed to the parent constructor is the
 * count of observable local fields, so subclasses have one slot for an observed field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout overlayView;
    public final Group hasData;
    /**
     * A nested binding object of type ItemDetailBindingBase rather than a view.
     */
    public final ItemDetailBindingBase headerLayout;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView emptyStateText;

    public ShimmerListBinding(Object _bindingComponent, View _root, FrameLayout overlayView, Group hasData, ItemDetailBindingBase headerLayout, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, TextView emptyStateText) {
        super(_bindingComponent, _root, 1);
        this.overlayView = overlayView;
        this.hasData = hasData;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.emptyStateText = emptyStateText;
    }

}

/*
 * Updates the fragment's bottom sheet on every scroll of the observed view: while the sheet is
 * expanded it may be dragged only when the list shows its first item fully. In any other state it
 * is always draggable, and nothing happens when the fragment has no sheet.
 */
package app.combo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ScrollSheetListener implements View.OnScrollChangeListener {
    public final ComboMealFragment fragment;
    public final LinearLayoutManager layoutManager;

    public ScrollSheetListener(ComboMealFragment paramComboMealFragment, LinearLayoutManager paramLinearLayoutManager) {
        this.fragment = paramComboMealFragment;
        this.layoutManager = paramLinearLayoutManager;
    }

    @Override
    public final void onScrollChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        BottomSheetBehavior localBottomSheetBehavior = this.fragment.bottomSheet;
        if (localBottomSheetBehavior != null) {
            // 3 = expanded: the sheet may only be dragged while the list is scrolled to its top
            if (localBottomSheetBehavior.getState() == 3) {
                // When no item is fully visible the position is RecyclerView.NO_POSITION, no view
                // is found, and dragging is turned off.
                View localView = this.layoutManager.findViewByPosition(this.layoutManager.findFirstCompletelyVisibleItemPosition());
                localBottomSheetBehavior.setDraggable(localView != null && this.layoutManager.getPosition(localView) == 0);
            } else {
                localBottomSheetBehavior.setDraggable(true);
            }
        }
    }
}

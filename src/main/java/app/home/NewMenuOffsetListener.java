/*
 * Reacts to each app bar offset change of a NewMenuFragment. From the current offset and the total
 * scroll range, it derives the search box's bottom margin and an alpha for every category card. It
 * then marks the fragment collapsed or not and shows or hides the space view. When the menu
 * adapter has no categories, it also passes that flag to the adapter. An error in the margin and
 * alpha step is logged and the rest still runs; an error later reapplies the last stored margin.
 */
package app.home;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.binding.DashboardBinding;
import app.cart.AppSessionStore;
import app.elvetro.menu.MenuCategoryAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.jasmisbahrain.android.R;
import com.ixravel.newmenu.views.NewMenuFragment;
import config.AppConstants;

/**
 * Adjusts the search box padding and fades the category cards as the app bar scrolls.
 */
public final class NewMenuOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NewMenuFragment fragment;

    public NewMenuOffsetListener(NewMenuFragment newMenuFragment) {
        fragment = newMenuFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        NewMenuFragment menuFragment = fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
        try {
            // Both values are made positive because the offset turns negative as the bar scrolls
            // up: offset 0 is fully expanded, and an offset equal to the range is fully collapsed.
            int totalScrollRange = Math.abs(appBarLayout.getTotalScrollRange());
            int offset = Math.abs(verticalOffset);
            try {
                Context activity2 = menuFragment.getActivity();
                if (activity2 != null) {
                    int bottomPadding = activity2.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding);

                    int desiredBottomPadding = activity2.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding);

                    // When the category display setting is not IMAGE_TEXT (compared ignoring
                    // case), the text-only dimensions replace the image ones.
                    if (!text.StringUtils.equals(AppSessionStore.getInstance().getApplication().getAttributes().getSettings().categoryDisplay, AppConstants.IMAGE_TEXT, true)) {
                        bottomPadding = activity2.getResources().getDimensionPixelSize(R.dimen.search_box_bottom_padding_text_only);

                        desiredBottomPadding = activity2.getResources().getDimensionPixelSize(R.dimen.search_box_desired_bottom_padding_text_only);
                    }

                    // For example, range 300 with paddings 40 and 10 gives divider1 = 300 / 30 =
                    // 10. At offset 100, observedDiff = 200 and value = 10 + 200 / 10 = 30, which
                    // is below the 40 cap. Integer division truncates. A divider1 of 0, from equal
                    // paddings or a range smaller than their difference, raises an
                    // ArithmeticException that the inner catch logs.
                    int divider1 = totalScrollRange / (bottomPadding - desiredBottomPadding);
                    int observedDiff = totalScrollRange - offset;
                    int value = desiredBottomPadding + (observedDiff / divider1);
                    // selectedItemIndex holds the margin in pixels, capped at bottomPadding, and
                    // is what setBottomMargin and the outer catch use.
                    menuFragment.selectedItemIndex = value <= bottomPadding ? value : bottomPadding;

                    // zoomScale runs from 1 when fully expanded to 0 when fully collapsed: range
                    // 300 at offset 150 gives 150 / 3 / 100 = 0.5.
                    float conversion = totalScrollRange / 100f;
                    menuFragment.zoomScale = observedDiff / conversion / 100;
                    int i = 0;
                    int len_i = menuFragment.tabCategoryViews.size();

                    // Null entries in tabCategoryViews are skipped; each card gets the same alpha
                    // and is invalidated so it redraws.
                    while (i < len_i) {
                        CardView cardView1 = (CardView) menuFragment.tabCategoryViews.get(i);
                        if (cardView1 != null) {
                            cardView1.setAlpha(menuFragment.zoomScale);
                        }
                        CardView cardView2 = (CardView) menuFragment.tabCategoryViews.get(i);
                        if (cardView2 != null) {
                            cardView2.invalidate();
                        }
                        ++i;
                    }

                    DashboardBinding binding = menuFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    menuFragment.setBottomMargin(menuFragment.selectedItemIndex, binding.searchBox);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // At or past the full range, the space view is hidden and isCollapsed is set to false;
            // at every other offset, isCollapsed is true and the space is shown.
            if (offset >= totalScrollRange) {
                DashboardBinding binding = menuFragment.binding;
                View dividerTop;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    dividerTop = binding.space;
                }


                dividerTop.setVisibility(View.GONE);
                menuFragment.isCollapsed = false;
            } else {
                menuFragment.isCollapsed = true;
                DashboardBinding binding = menuFragment.binding;
                View dividerTop;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    dividerTop = binding.space;
                }

                dividerTop.setVisibility(View.VISIBLE);
            }
            MenuCategoryAdapter adapter = (MenuCategoryAdapter) menuFragment.getMenuAdapterDelegate();
            boolean isCollapsed = menuFragment.isCollapsed;
            // The adapter is updated only when its categories array is empty; otherwise
            // hideTopView keeps its old value. A cast failure here lands in the outer catch.
            if (adapter.categories.length == 0) {
                adapter.hideTopView = isCollapsed;
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The stored margin is reapplied unless selectedItemIndex is -1; a missing binding
            // here throws out of the listener.
            if (menuFragment.selectedItemIndex != -1) {
                DashboardBinding binding = menuFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                menuFragment.setBottomMargin(menuFragment.selectedItemIndex, binding.searchBox);
            }

            e.printStackTrace();
        }
    }
}

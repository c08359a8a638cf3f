/*
 * Text watcher for the menu search box of one of two screens, chosen by kind: 0 for a
 * NewMenuFragment, any other value for a NewMenuHomePageFragment. Only afterTextChanged acts; the
 * other two callbacks just check their argument for null. Non-empty text, while the close card is
 * visible, shows the search layout, swaps the empty view for a loading shimmer when the presenter
 * has no results, and asks the MenuPresenter to search. Empty text with the close card visible
 * clicks that card. The target's type must match kind, and its binding and menuPresenter must
 * already be set.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.binding.DashboardBinding;
import app.binding.ProfileBinding;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.newmenu.views.NewMenuHomePageFragment;
import ui.BaseAppFragment;

/**
 * Runs the menu search while the user types into the search box.
 */
public final class SearchTextWatcher implements TextWatcher {
    /**
     * 0 selects the NewMenuFragment path in afterTextChanged; every other value, 1 included,
     * selects the home page path.
     */
    public final int kind;
    public final BaseAppFragment target;

    /**
     * Any kind value is stored as is; a mismatch with eTempUi only shows as a ClassCastException
     * on the first text change.
     */
    public SearchTextWatcher(BaseAppFragment eTempUi, int kind) {
        switch (kind) {
            case 0:
                target = eTempUi;
                this.kind = kind;
                break;
            case 1:

            default:
                target = eTempUi;
                this.kind = kind;
                break;

        }
    }

    /**
     * Before a change, both kinds do nothing beyond the null check.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "charSequence");
                break;
            case 1:

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "charSequence");
                break;

        }
    }

    /**
     * During a change there is no work either; all work waits for afterTextChanged, which receives
     * the final text.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "charSequence");
                break;
            case 1:

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "charSequence");
                break;

        }
    }

    /**
     * Reading kind and target into locals once lets each branch cast the target to its own
     * fragment type.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        BaseAppFragment eTempUi = target;
        switch (kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable");
                if (editable.length() > 0) {
                    NewMenuFragment menuFragment = (NewMenuFragment) eTempUi;
                    DashboardBinding binding = menuFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // The close card's visibility is the sign that search mode is open; text typed
                    // while it is hidden changes no views and starts no search.
                    if (binding.cardClose.getVisibility() == View.VISIBLE) {
                        // The bar is collapsed with animation only when isAppBarExpanded is false;
                        // otherwise it stays as it is. Dragging is then turned off, so the bar
                        // stays fixed during the search.
                        if (!menuFragment.isAppBarExpanded) {
                            binding = menuFragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.appBarLayout.setExpanded(false, true);
                        }
                        menuFragment.setAppBarDraggable(false);
                        binding = menuFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        binding.withSearchLayout.setVisibility(View.VISIBLE);
                        MenuContract presenter = menuFragment.menuPresenter;
                        if (presenter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }

                        // The shimmer replaces the empty view only while the presenter holds no
                        // results, so existing results are not covered by the loading view.
                        if (((MenuPresenter) presenter).searchResults.size() == 0) {
                            binding = menuFragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.searchEmptyLayout.setVisibility(View.GONE);
                            binding = menuFragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.newMenuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }

                        // This path searches only from three characters up: "ab" shows the search
                        // layout but sends no query, while "abc" does. The home page path below
                        // has no such minimum.
                        if (editable.length() > 2) {
                            presenter = menuFragment.menuPresenter;
                            if (presenter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                                throw null;
                            }

                            String s = editable.toString();
                            ((MenuPresenter) presenter).searchItems(s);
                        }

                        binding = menuFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Raises the search box within its parent and redraws it, after the other
                        // search views were made visible.
                        binding.searchBox.bringToFront();
                        binding = menuFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.searchBox.invalidate();
                    }
                } else {
                    // Clearing the text while search is open sets isSearchVisible first, so the
                    // close card's click handler already sees the flag when performClick runs it.
                    NewMenuFragment menuFragment = (NewMenuFragment) eTempUi;
                    DashboardBinding binding = menuFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (binding.cardClose.getVisibility() == View.VISIBLE) {
                        menuFragment.isSearchVisible = true;
                        binding = menuFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // performClick runs the close card's click listener as if the card were
                        // tapped; with the card hidden, clearing the text does nothing.
                        binding.cardClose.performClick();
                    }
                }
                return;

            case 1:

            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editable, "editable");
                // The cast comes before the length check, so a wrong target type fails even on
                // empty text.
                NewMenuHomePageFragment homeFragment = (NewMenuHomePageFragment) eTempUi;
                if (editable.length() > 0) {
                    ProfileBinding binding = homeFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (binding.cardClose.getVisibility() == View.VISIBLE) {
                        binding = homeFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // checkNotNull throws a NullPointerException if withSearchLayout is null,
                        // before its visibility is changed.
                        View promoFrame = binding.withSearchLayout;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(promoFrame);
                        promoFrame.setVisibility(View.VISIBLE);
                        MenuContract presenter = homeFragment.menuPresenter;
                        if (presenter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }

                        if (((MenuPresenter) presenter).searchResults.size() == 0) {
                            binding = homeFragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.searchEmptyLayout.setVisibility(View.GONE);
                            binding = homeFragment.binding;
                            if (binding == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            binding.newMenuItemSearchShimmer.setVisibility(View.VISIBLE);
                        }

                        // The presenter is read again before searching; here any non-empty text,
                        // even a single character, starts a search.
                        presenter = homeFragment.menuPresenter;
                        if (presenter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }

                        String query = editable.toString();
                        ((MenuPresenter) presenter).searchItems(query);
                    }
                } else {
                    ProfileBinding binding = homeFragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    if (binding.cardClose.getVisibility() == View.VISIBLE) {
                        // hasPendingLoad is set before the click, so the close card's handler
                        // already sees it.
                        homeFragment.hasPendingLoad = true;
                        binding = homeFragment.binding;
                        if (binding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.cardClose.performClick();
                    }
                }
                return;

        }
    }
}

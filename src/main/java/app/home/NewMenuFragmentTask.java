/*
 * Runs one of several pieces of menu-screen work on a NewMenuFragment, chosen by the mode given at
 * construction. Modes 0 and 1 reload the menu. Mode 3 schedules mode 6 to add the list scroll
 * listener after a delay, and mode 4 starts the presenter, shows cached or fresh content and may
 * open a popup. Mode 5 sets up views, and every other mode hides loading placeholders and reveals
 * the menu. The work reads and writes the fragment's presenter, slider repository and binding
 * fields directly, and one task can schedule another through a main-thread Handler.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.newmenu.views.NewMenuFragment;

import app.binding.DashboardBinding;
import app.cart.AppSessionStore;
import logging.ErrorLogger;
import imagetarget.ImageTarget;
import app.menu2.MenuContract;
import app.menu2.MenuPresenter;
import app.typeref.ViewFinder;
import util.Checks;
import app.slider.SliderRepository;

import java.util.ArrayList;

public final class NewMenuFragmentTask implements Runnable {

    /**
     * Selects the branch in run; values not listed in the switch, such as 2, fall to the default
     * branch.
     */
    public final int mode;
    public final NewMenuFragment fragment;

    public NewMenuFragmentTask( NewMenuFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        NewMenuFragment fragment = this.fragment;
        switch (mode) {
            // Mode 0 calls update after loading, while mode 1 only loads.
            case 0: {
                fragment.loadMenu();
                fragment.update();
                return;
            }
            case 1: {
                fragment.loadMenu();
                return;
            }
            // Instead of adding the scroll listener now, posts a new task with mode 6 to the main
            // looper to run 250 ms later.
            case 3: {
                new Handler(Looper.getMainLooper()).postDelayed(new NewMenuFragmentTask(fragment, 6), 250L);
                return;
            }
            // Starts the presenter first. A full reload happens only if a refresh is pending (the
            // menu not loaded yet: isFirstLoad, which loadMenu clears) and nothing is loading.
            // Otherwise, cached categories are shown only when idle and the menu is not yet
            // displayed.
            case 4: {
                MenuContract presenter = fragment.menuPresenter;
                ((MenuPresenter) presenter).start();
                if (fragment.isFirstLoad() && !((MenuPresenter) fragment.menuPresenter).isLoading) {
                    fragment.loadMenu();
                    fragment.update();
                } else if (!((MenuPresenter) fragment.menuPresenter).isLoading && !fragment.isMenuShown) {
                    MenuPresenter menuPresenter = (MenuPresenter) fragment.menuPresenter;
                    ArrayList categories = menuPresenter.filterCategories(menuPresenter.categories);
                    fragment.showCategories(categories, false);
                    SliderRepository sliderPresenter = fragment.sliderPresenter;
                    // Cached slides are reused only when some exist and the fragment is attached;
                    // otherwise, including when slides exist but the fragment is detached,
                    // loadSlides fetches them again.
                    if (sliderPresenter.slides.size() > 0 && fragment.isAdded()) {
                        SliderRepository sliderSource = fragment.sliderPresenter;
                        ArrayList sliders = sliderSource.slides;
                        fragment.onSlidesLoaded(sliders);
                    } else {
                        SliderRepository sliderSource = fragment.sliderPresenter;
                        sliderSource.loadSlides();
                    }
                }
                // The outer test already needs forceLocation non-zero, so this branch clears the
                // location requirement only when forceLocation is set and either an order store
                // exists or the home screen design is not "default". Example: forceLocation 1, no
                // order store and design "default" lead to checkForceLocation, and forceLocation 0
                // always does.
                if (AppSessionStore.getInstance().getApplicationConfig().getAttributes().getForceLocation() != 0
                        && (AppSessionStore.getInstance().getOrderStore() != null
                        || AppSessionStore.getInstance().getApplicationConfig().getAttributes().getForceLocation() == 0
                        || !Checks.areEqual(AppSessionStore.getInstance().getApplicationConfig().getAttributes().getHomeScreenDesign(), "default"))) {
                    AppSessionStore.getInstance().setLocationRequired(false);
                } else {
                    MenuContract locationPresenter = fragment.menuPresenter;
                    ((MenuPresenter) locationPresenter).checkForceLocation();
                }
                // With a popup configured, its image is preloaded with Glide and MenuActionHandler
                // mode 1 is passed to runOnFragment before the popup destination is opened.
                if (AppSessionStore.getInstance().getPopup() != null) {
                    RequestBuilder request = Glide.with(fragment.requireContext())
                            .load(AppSessionStore.getInstance().getPopup().getImageUri());
                    request.preload();
                    ErrorLogger.runOnFragment(fragment, new MenuActionHandler(fragment, 1));
                    NavController navController = ViewFinder.findNavControllerOrNull(fragment);
                    Bundle bundle = new Bundle();
                    // Navigate to the popup only when the action's destination exists in the graph.
                    if (navController != null) {
                        NavDestination destination = navController.getCurrentDestination();
                        if (destination != null) {
                            NavAction action = destination.getAction(R.id.action_menu_to_dialog_popup);
                            if (action != null) {
                                // A missing destination id counts as 0, which blocks the navigate
                                // call below.
                                Integer destinationId = action.getDestinationId();
                                int intValue;
                                if (destinationId != null) {
                                    intValue = destinationId;
                                } else {
                                    intValue = 0;
                                }
                                NavGraph graph;
                                // The action's target is looked up in the graph holding the
                                // current destination, or in the destination itself when it is a
                                // graph; the popup opens with an empty bundle.
                                if (destination instanceof NavGraph) {
                                    graph = (NavGraph) destination;
                                } else {
                                    graph = destination.getParent();
                                }
                                if (intValue != 0 && graph != null && graph.findNode(intValue) != null) {
                                    navController.navigate(R.id.action_menu_to_dialog_popup, bundle, null);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                fragment.setupViews();
                return;
            }
            // Mode 3's delayed post lands here.
            case 6: {
                DashboardBinding binding = fragment.binding;
                binding.menuRecyclerView.addOnScrollListener(fragment.scrollListener);
                return;
            }
            // Hides every status layout and shows the tabs and list (the bag bar slides in again). Sliders are shown again only
            // if the menu is displayed and the fragment is attached.
            default: {
                fragment.binding.newMenuBannerShimmer.setVisibility(View.GONE);
                fragment.binding.searchEmptyLayout.setVisibility(View.GONE);
                fragment.binding.newMenuItemSearchShimmer.setVisibility(View.GONE);
                fragment.binding.newMenuItemShimmer.setVisibility(View.GONE);
                fragment.binding.newMenuTabsShimmer.setVisibility(View.GONE);
                fragment.binding.newMenuTabsShimmerText.setVisibility(View.GONE);
                fragment.binding.tabsLayout.setVisibility(View.VISIBLE);
                fragment.binding.menuRecyclerView.setVisibility(View.VISIBLE);
                fragment.binding.totalContainer.setVisibility(View.GONE);
                // The VIEW BAG bar slides up again over the loaded menu when the bag has items
                fragment.animateBottomBar(true);
                if (fragment.isMenuShown && fragment.isAdded()) {
                    SliderRepository sliderPresenter = fragment.sliderPresenter;
                    ArrayList sliders = sliderPresenter.slides;
                    fragment.onSlidesLoaded(sliders);
                }
                return;
            }
        }
    }
}

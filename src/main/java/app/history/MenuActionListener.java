/*
 * Handles clicks whose meaning depends on an action code, with the three fields typed loosely and
 * cast per action, so the constructor and the action must match. Actions 0 and 1 open a chat link
 * for a phone number in a fixed messaging app and fall back to that app's store page. The two
 * actions differ only in whether the context is a MainActivity or a NavigationActivity. Action 2
 * tints the favourite icon of a MenuItemFragment and toggles the favourite through its presenter.
 * Action 3 opens a favourite's menu item and passes it to CartHelper.
 */
package app.history;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import app.cart.AppSessionStore;
import app.cart.MenuUtils;

import com.ixravel.base.BaseActivity;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.menu.views.MenuItemFragment;
import com.ixravel.newmenu.viewholder.MenuFavoriteViewHolder;
import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.io.Serializable;

import app.menu2.MenuPresenter;

import kotlin.jvm.internal.Intrinsics;

import app.cart.CartHelper;

import ui.BaseAppFragment;
import ui.MvpView;

public final class MenuActionListener implements View.OnClickListener {
    /**
     * Holds an activity for actions 0 to 2 but a Favorite for action 3, so each branch casts it to
     * the type its action expects.
     */
    public final Object context;
    public final MvpView target;
    /**
     * The payload is a phone number String for actions 0 and 1, and a MenuItem for actions 2 and
     * 3.
     */
    public final Serializable payload;

    public final int action;

    public MenuActionListener(final BaseActivity context, final Serializable payload, final BaseAppFragment target, final int action) {
        this.action = action;
        this.context = context;
        this.payload = payload;
        // The cast throws ClassCastException unless the fragment passed in also implements
        // MvpView.
        this.target = (MvpView) target;
    }

    public MenuActionListener(final MenuFavoriteViewHolder target, final Favorite context, final MenuItem payload) {
        // Pins the action to 3, which lands in the default branch of onClick.
        this.action = 3;
        this.target = target;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                try {
                    // The context must be a MainActivity here. A failed cast, like any exception
                    // in this block, is caught below and leads to the store page instead.
                    final PackageManager packageManager = ((MainActivity) this.context).getPackageManager();
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    final String s = (String) this.payload;
                    // strips characters up to and including ' ' from both ends
                    int end = s.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // Example: the payload " 123 " ends with start 1 and end 3, so subSequence
                    // keeps "123". An empty or all-blank string leaves start past end and yields
                    // an empty number.
                    while (start <= end) {
                        // One index walks forward until the first non-blank char, then the walk
                        // switches to moving end backward.
                        final int index = !startFound ? start : end;
                        final boolean isSpace = Intrinsics.compare(s.charAt(index), 32) <= 0;
                        if (!startFound) {
                            if (!isSpace) {
                                startFound = true;
                            }
                            else {
                                ++start;
                            }
                        }
                        else {
                            if (!isSpace) {
                                break;
                            }
                            --end;
                        }
                    }
                    final StringBuilder sb = new StringBuilder();
                    sb.append("https://api.whatsapp.com/send?phone=");
                    sb.append(s.subSequence(start, end + 1).toString());
                    final String string = sb.toString();
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(string));
                    // resolveActivity returns null when no installed app handles this intent for
                    // the pinned package, which sends control to the store-page fallback.
                    if (intent.resolveActivity(packageManager) != null) {
                        ((OrderFragment) this.target).startActivity(intent);
                        break;
                    }
                    final OrderFragment orderFragment = (OrderFragment) this.target;
                    final StringBuilder sb2 = new StringBuilder();
                    sb2.append("market://details?id=");
                    sb2.append("com.whatsapp");
                    orderFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb2.toString())));
                }
                catch (Exception ex) {
                    // Any exception, including a failed cast or an activity that cannot be found,
                    // falls back to opening the store page. If that launch also fails, the
                    // exception escapes onClick.
                    ex.printStackTrace();
                    ((OrderFragment) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
                }
                break;
            }
            // Follows the same flow as action 0, except that the context is cast to
            // NavigationActivity.
            case 1: {
                try {
                    final PackageManager packageManager2 = ((NavigationActivity) this.context).getPackageManager();
                    final Intent intent2 = new Intent("android.intent.action.VIEW");
                    final String s2 = (String) this.payload;
                    // strips characters up to and including ' ' from both ends
                    int end2 = s2.length() - 1;
                    int start2 = 0;
                    boolean startFound2 = false;
                    while (start2 <= end2) {
                        final int index2 = !startFound2 ? start2 : end2;
                        final boolean isSpace2 = Intrinsics.compare(s2.charAt(index2), 32) <= 0;
                        if (!startFound2) {
                            if (!isSpace2) {
                                startFound2 = true;
                            }
                            else {
                                ++start2;
                            }
                        }
                        else {
                            if (!isSpace2) {
                                break;
                            }
                            --end2;
                        }
                    }
                    final StringBuilder sb3 = new StringBuilder();
                    sb3.append("https://api.whatsapp.com/send?phone=");
                    sb3.append(s2.subSequence(start2, end2 + 1).toString());
                    final String string2 = sb3.toString();
                    intent2.setPackage("com.whatsapp");
                    intent2.setData(Uri.parse(string2));
                    if (intent2.resolveActivity(packageManager2) != null) {
                        ((OrderFragment) this.target).startActivity(intent2);
                        break;
                    }
                    final OrderFragment orderFragment2 = (OrderFragment) this.target;
                    final StringBuilder sb4 = new StringBuilder();
                    sb4.append("market://details?id=");
                    sb4.append("com.whatsapp");
                    orderFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(sb4.toString())));
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                    ((OrderFragment) this.target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.whatsapp")));
                }
                break;
            }
            case 2: {
                ((BaseActivity) this.context).showLoadingDialog();
                // After the host activity's loading dialog is shown, the tint is picked from the
                // favourite state as it stands before toggleFavorite(false) runs: one colour if
                // the item id is already in the session's favourites, the other if not.
                if (AppSessionStore.getInstance().getFavorites().contains(((MenuItem) this.payload).getId())) {
                    ((MenuItemFragment) this.target).binding.favoriteIcon.setColorFilter(Color.parseColor("#DEDEDE"));
                }
                else {
                    ((MenuItemFragment) this.target).binding.favoriteIcon.setColorFilter(Color.parseColor("#F22424"));
                }
                ((MenuPresenter) ((MenuItemFragment) this.target).menuPresenter).toggleFavorite(false);
                break;
            }
            // Reached by action 3 from the second constructor, and by any code other than 0, 1 or
            // 2 from the first constructor.
            default: {
                final MenuFavoriteViewHolder menuFavoriteViewHolder = (MenuFavoriteViewHolder) this.target;
                final MenuPresenter presenter = (MenuPresenter) menuFavoriteViewHolder.presenter;
                final Favorite favorite = (Favorite) this.context;
                final MenuItem favoriteToMenuItem = MenuUtils.favoriteToMenuItem(favorite);
                final String categoryId = favorite.getCategoryId();
                // getClass only dereferences the presenter, so a null presenter fails here with
                // NullPointerException.
                presenter.getClass();
                // Navigates to the item using the favourite's category id and the id of the
                // MenuItem converted from the favourite.
                presenter.view.showMenuItem(categoryId, favoriteToMenuItem.getId());
                // Then hands the payload item to CartHelper together with the favourite's stored
                // price, passing null as the third argument.
                CartHelper.onItemSelected(menuFavoriteViewHolder.context, (MenuItem) this.payload, null, favorite.getAttributes().getPrice());
                break;
            }
        }
    }
}

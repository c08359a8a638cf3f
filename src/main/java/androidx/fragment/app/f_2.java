package androidx.fragment.app;

import app.cart.AppHelper;
import app.config.RemoteConfig;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ixravel.account.LocationPresenter;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import menu.SizeSelectListener;

/**
 * Merged callback of the app, under its short name; kind picks the role.
 * Kind 10 (app/tasks/DispatchRunnable kind 26): run on the remote config's executor for the account
 * presenter, it loads the remote settings; once they are active, enable_kuwait_address tells the
 * account presenter (isLoading) that a Kuwait concept adds addresses with the full-address form.
 * Kind 1 (MenuItemFragment's size buttons): the picked position is the item's size (mirrored for
 * right-to-left), told to the screen as a size pick.
 * Kind 13 (ActionRunnable kind 4): the loyalty presenter's listener on the remote config's fetch;
 * what it reads from the config is not in the sources, so it does nothing.
 */
public final class f_2 implements Runnable, SegmentedButtonGroup.OnPositionChangedListener, OnCompleteListener<Boolean> {
    public final int kind;
    public final Object first;
    public final Object second;

    public f_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onPositionChanged(int position) {
        MenuItem menuItem = (MenuItem) second;
        int count = menuItem.getSizes().getModifierItems().size();
        int index = AppHelper.getInstance().isArabic() ? count - 1 - position : position;
        ((SizeSelectListener) first).onSizeSelected((ModifierItem) menuItem.getSizes().getModifierItems().get(index));
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (kind == 10 && task.isSuccessful()) {
            ((LocationPresenter) first).isLoading = ((RemoteConfig) second).getBoolean("enable_kuwait_address");
        }
    }

    @Override
    public void run() {
        ((RemoteConfig) second).fetchAndActivate().addOnCompleteListener(this);
    }
}

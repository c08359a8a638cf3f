package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixravel.base.BaseActivity;
import com.ixravel.order.views.OrderTypeFragment;
import com.ixravel.solosdk.api.models.objects.Store;

/**
 * Kind 5: a branch's "Open in Google Maps" button (owner the activity, extra the store) shows the
 * store's pin in Google Maps. Kind 8: the order type screen's continue button (owner the
 * fragment): the fragment checks the chosen address, store, car or table and hands the choice to
 * the presenter.
 */
public final class AddressClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public AddressClickListener(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    public AddressClickListener(BaseActivity activity, OrderTypeFragment fragment, int kind) {
        this(kind, fragment, activity);
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            Store store = (Store) extra;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + store.getAttributes().getLat() + "," + store.getAttributes().getLng() + "?z=16"));
            intent.setPackage("com.google.android.apps.maps");
            ((BaseActivity) owner).startActivity(intent);
            return;
        }
        ((OrderTypeFragment) owner).confirmSelection();
    }
}

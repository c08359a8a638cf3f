package app.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ixravel.cart.views.CartMenuItemViewHolder;
import com.ixravel.payment.views.PaymentActivity;

import app.cards.CvvDialogFragment;
import app.checkout.CartPresenter;
import app.payment.CardPaymentRequest;

/**
 * Click listener picked by kind: 4 selects a saved address row, 5 shows a branch in Google Maps
 * (owner the activity, extra the store), 6 takes one off a cart row (owner the row), 7 dials the
 * order's driver (owner the order screen, extra the order), 8 confirms the order type screen's
 * choice (owner the fragment), 10 pays with a saved card once its CVV is typed (owner the CVV
 * dialog, extra its field), 11 opens the VAT certificate (extra its address).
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

    public AddressClickListener(com.ixravel.base.BaseActivity activity, com.ixravel.order.views.OrderTypeFragment fragment, int kind) {
        this(kind, fragment, activity);
    }

    public AddressClickListener(com.ixravel.history.views.OrderFragment fragment, com.ixravel.solosdk.api.models.objects.OrderDetails orderDetails, int kind) {
        this(kind, fragment, orderDetails);
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            // A saved address's delete icon (owner the row, extra the address): asks before deleting.
            com.ixravel.base.BaseActivity activity = (com.ixravel.base.BaseActivity) ((com.ixravel.account.LocationViewHolder) owner).itemView.getContext();
            app.cart.AppSessionStore session = app.cart.AppSessionStore.getInstance();
            activity.showPromptAlertDialog("", session.translateWithDefault("delete_address_confirmation", "Delete this address?"),
                    session.translateWithDefault("yes", "Yes"), new app.account.ui.DeleteAddressListener(this, 0),
                    session.translateWithDefault("no", "No"), new app.account.ui.DeleteAddressListener(this, 1));
            return;
        }
        if (kind == 4) {
            // A saved address's row on the addresses screen (owner the row, extra the address):
            // selects it in its list - saved, recent or nearby.
            app.checkout4.AddressPresenter presenter = (app.checkout4.AddressPresenter) ((com.ixravel.addresses.viewholders.AddressViewHolder) owner).presenter;
            if (presenter.addresses.contains(extra)) {
                presenter.view.setTab(presenter.addresses.indexOf(extra));
            } else if (presenter.recentAddresses.contains(extra)) {
                presenter.view.setRequestCode(presenter.recentAddresses.indexOf(extra));
            } else {
                presenter.view.selectOrderType(presenter.nearbyAddresses.indexOf(extra));
            }
            return;
        }
        if (kind == 5) {
            com.ixravel.solosdk.api.models.objects.Store store = (com.ixravel.solosdk.api.models.objects.Store) extra;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + store.getAttributes().getLat() + "," + store.getAttributes().getLng() + "?z=16"));
            intent.setPackage("com.google.android.apps.maps");
            ((com.ixravel.base.BaseActivity) owner).startActivity(intent);
            return;
        }
        if (kind == 7) {
            ((com.ixravel.history.views.OrderFragment) owner).dialNumber(((com.ixravel.solosdk.api.models.objects.OrderDetails) extra).getDriverMobile());
            return;
        }
        if (kind == 8) {
            ((com.ixravel.order.views.OrderTypeFragment) owner).confirmSelection();
            return;
        }
        if (kind == 6) {
            CartMenuItemViewHolder holder = (CartMenuItemViewHolder) owner;
            ((CartPresenter) holder.presenter).changeItemQuantity(holder.getAdapterPosition(), false);
            return;
        }
        if (kind == 11) {
            // The VAT certificate opens in the browser.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) extra)));
            return;
        }
        CvvDialogFragment dialog = (CvvDialogFragment) owner;
        CardPaymentRequest request = (CardPaymentRequest) dialog.callback;
        String cvv = String.valueOf(((EditText) extra).getText()).trim();
        dialog.dismissAllowingStateLoss();
        PaymentActivity.payWithSavedCard(request.activity, request.card.getId(), cvv, false, request.orderId);
    }
}

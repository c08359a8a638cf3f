/*
 * Click listener for one order type row in a SelectOrderTypeDialog. It dismisses the dialog and
 * then passes the row's OrderTypeMenus to the dialog's onOrderTypeSelected callback. Both kind
 * branches run the same steps.
 */
package app.home;

import android.view.View;

import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.OrderTypeMenus;

/**
 * Dismisses the order type dialog and reports the chosen order type.
 */
public final class OrderTypeClickListener implements View.OnClickListener {
    /**
     * This value is stored by the constructor and checked in onClick, but 0 and every other value
     * lead to identical behaviour.
     */
    public final int kind;
    public final SelectOrderTypeDialog sheet;
    public final OrderTypeMenus orderTypeMenus;

    public OrderTypeClickListener(SelectOrderTypeDialog selectOrderTypeSheet, OrderTypeMenus orderType, int kind) {
        switch (kind) {
            case 0:

                sheet = selectOrderTypeSheet;
                orderTypeMenus = orderType;
                this.kind = kind;
                break;
            case 1:

            default:

                sheet = selectOrderTypeSheet;
                orderTypeMenus = orderType;
                this.kind = kind;
                break;

        }
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                SelectOrderTypeDialog dialog = sheet;
                OrderTypeMenus orderTypeMenus = this.orderTypeMenus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderTypeMenus, "$orderTypeMenus");
                // Dismissal comes before the callback, so the callback runs while the dialog is
                // already being closed.
                dialog.dismiss();
                String orderType = orderTypeMenus.getType();
                OrderType type = OrderType.Companion.fromString(orderType);
                // The callback receives the whole OrderTypeMenus object as given to the
                // constructor, not an OrderType.
                dialog.getOnOrderTypeSelected().invoke(orderTypeMenus);
            }
                break;
            case 1:

            default: {
                SelectOrderTypeDialog dialog = sheet;
                OrderTypeMenus orderTypeMenus = this.orderTypeMenus;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderTypeMenus, "$orderTypeMenus");
                dialog.dismiss();
                String orderType = orderTypeMenus.getType();
                OrderType type = OrderType.Companion.fromString(orderType);
                dialog.getOnOrderTypeSelected().invoke(orderTypeMenus);
            }
                break;

        }
    }
}

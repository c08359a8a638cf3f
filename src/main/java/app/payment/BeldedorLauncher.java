package app.payment;

import android.content.Intent;

import com.ixravel.payment.views.BeldedorActivity;
import com.ixravel.payment.views.PaymentActivity;

/**
 * Launches {@link BeldedorActivity} through the activity's card launcher
 * with the order id, amount, menu items and API key.
 */
public final class BeldedorLauncher implements Runnable {

    /**
     * Values are captured at construction, so the intent carries them as they were when this task
     * was created, not when it runs.
     */
    public final PaymentActivity activity;
    public final String orderId;
    public final double orderAmount;
    public final String menuItems;
    public final String apiKey;

    public BeldedorLauncher(PaymentActivity activity, String orderId,
                           double orderAmount, String menuItems, String apiKey) {
        this.activity = activity;
        this.orderId = orderId;
        this.orderAmount = orderAmount;
        this.menuItems = menuItems;
        this.apiKey = apiKey;
    }

    @Override
    public void run() {
        // These extra keys must match the names that BeldedorActivity reads.
        Intent intent = new Intent(activity, BeldedorActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_amount", orderAmount);
        intent.putExtra("menu_items", menuItems);
        intent.putExtra("api_key", apiKey);
        activity.cardLauncher.launch(intent);
    }
}

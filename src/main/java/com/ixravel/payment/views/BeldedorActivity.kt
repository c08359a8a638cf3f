/*
 * Takes an order's id, amount, menu items and API key from the launching intent, builds a payment
 * configuration from them and shows a payment sheet straight away in onCreate. The sheet reports
 * back through onResult, which is the only place the activity finishes. Each outcome becomes a
 * result intent carrying an id and a status extra for the caller. The fields must be filled before
 * the config is built, because the config reads them.
 */
package com.ixravel.payment.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.jasmisbahrain.android.R
import com.beldedor.android.sdk.PaymentConfig
import com.beldedor.android.sdk.PaymentResult
import com.beldedor.android.sdk.PaymentSheet
import com.beldedor.android.sdk.PaymentSheetResultCallback
import com.ixravel.base.BaseActivity
import com.ixravel.models.MenuItem
import app.cart.AppSessionStore
import util.gsonFinal

class BeldedorActivity : BaseActivity(), PaymentSheetResultCallback {

    private var orderId = ""
    private var orderAmount = 0
    private var menuItems: ArrayList<MenuItem> = ArrayList()
    private var apiKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beldedor)

        // A missing string extra leaves the field's default in place, and a missing amount gives
        // 0. As an example of the rounding, 19.99 * 100 is 1998.9999999999998 as a double, which
        // rounds to 1999 where toInt alone would give 1998.
        intent?.let { intent ->
            intent.getStringExtra("order_id")?.let { orderId = it }
            // Amount in minor units, rounded to avoid floating point truncation
            orderAmount = Math.round(intent.getDoubleExtra("order_amount", 0.0) * 100).toInt()
            menuItems =
                gsonFinal()
                    .fromJson(
                        intent.getStringExtra("menu_items"),
                        object : TypeToken<ArrayList<MenuItem>>() {}.type
                    )
            intent.getStringExtra("api_key")?.let { apiKey = it }
        }

        // The currency comes from the session's current concept at the moment the sheet opens. The
        // items metadata is the item names joined by newlines, so Tea and Cake become "Tea\nCake".
        val config = PaymentConfig(
            publishableApiKey = this.apiKey,
            amount = this.orderAmount,
            currency = AppSessionStore.getInstance().concept.currencyCode,
            description = "Order Id $orderId",
            metadata = mapOf(
                "reference" to this.orderId,
                "items" to menuItems.joinToString(
                    separator = "\n",
                    transform = { it.name.toString() }
                )
            ),
            apiURL = "https://api.beldedor.com",
            manual = false,
            saveCard = false
        )
        val paymentSheet = PaymentSheet(
            this, // == Context
            this, // == PaymentSheetResultCallback
            config
        )
        paymentSheet.present()
    }

    override fun onResult(result: PaymentResult) {
        val intent = Intent()
        // Completed and CompletedToken both return RESULT_OK with the payment or token id and
        // status. Failed also returns RESULT_OK, so the caller tells it apart by the "failed" id;
        // its status is the error message and the order id is added. Canceled and any other result
        // return RESULT_CANCELED.
        when (result) {
            is PaymentResult.Completed -> {
                intent.putExtra("beldedor_id", result.payment.id)
                intent.putExtra("beldedor_status", result.payment.status)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            is PaymentResult.CompletedToken -> {
                intent.putExtra("beldedor_id", result.token.id)
                intent.putExtra("beldedor_status", result.token.status)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            is PaymentResult.Failed -> {
                intent.putExtra("beldedor_id", "failed")
                intent.putExtra("beldedor_status", result.error.message)
                intent.putExtra("order_id", orderId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            is PaymentResult.Canceled -> {
                intent.putExtra("beldedor_id", "cancelled")
                intent.putExtra("beldedor_status", "cancelled")
                intent.putExtra("order_id", orderId)
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
            else -> {
                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }
}

package com.beldedor.android.sdk

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.beldedor.android.sdk.util.ExpiryDate
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * The card form: name, number, expiry (MM/YY) and CVC, then one charge at the provider
 * (POST v1/payments, the publishable key as Basic user). The provider's server is the backend
 * stand-in on this machine when the backend.url setting is given, otherwise config.apiURL.
 */
class PaymentSheet(
    private val context: Context,
    private val callback: PaymentSheetResultCallback,
    private val config: PaymentConfig
) {
    private val main = Handler(Looper.getMainLooper())

    fun present() {
        val dialog = Dialog(context)
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        fun field(hint: String, type: Int) = EditText(context).apply { this.hint = hint; inputType = type; form.addView(this) }
        val name = field("Name on card", InputType.TYPE_CLASS_TEXT)
        val number = field("Card number", InputType.TYPE_CLASS_NUMBER)
        val expiry = field("MM / YY", InputType.TYPE_CLASS_DATETIME)
        val cvc = field("CVC", InputType.TYPE_CLASS_NUMBER)
        val message = TextView(context).also { form.addView(it) }
        val pay = Button(context).apply { text = "Pay"; form.addView(this) }
        dialog.setContentView(form)
        dialog.setOnCancelListener { callback.onResult(PaymentResult.Canceled) }
        pay.setOnClickListener {
            val date = expiry.text.toString().split("/").map { it.trim() }.let {
                ExpiryDate(it.getOrNull(0)?.toIntOrNull() ?: 0, (it.getOrNull(1)?.toIntOrNull() ?: 0).let { y -> if (y < 100) 2000 + y else y })
            }
            val error = when {
                name.text.isBlank() -> "Name is required"
                !number.text.matches(Regex("\\d{12,19}")) -> "Card number is invalid"
                date.isInvalid || date.expired() -> "Expiry date is invalid"
                !cvc.text.matches(Regex("\\d{3,4}")) -> "CVC is invalid"
                else -> null
            }
            if (error != null) {
                message.text = error
                return@setOnClickListener
            }
            pay.isEnabled = false
            dialog.setCancelable(false)
            val source = JsonObject().apply {
                addProperty("type", "creditcard")
                addProperty("name", name.text.toString())
                addProperty("number", number.text.toString())
                addProperty("month", date.month)
                addProperty("year", date.year)
                addProperty("cvc", cvc.text.toString())
            }
            Thread {
                val result = charge(source)
                main.post {
                    dialog.dismiss()
                    callback.onResult(result)
                }
            }.start()
        }
        dialog.show()
    }

    private fun charge(source: JsonObject): PaymentResult = try {
        val body = JsonObject().apply {
            addProperty("amount", config.amount)
            addProperty("currency", config.currency)
            addProperty("description", config.description)
            add("metadata", Gson().toJsonTree(config.metadata))
            addProperty("manual", config.manual)
            addProperty("save_card", config.saveCard)
            add("source", source)
        }
        val base = System.getProperty("backend.url")?.let { it.trimEnd('/') + "/beldedor" } ?: config.apiURL.trimEnd('/')
        val connection = URL("$base/v1/payments").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val key = Base64.getEncoder().encodeToString("${config.publishableApiKey}:".toByteArray())
        connection.setRequestProperty("Authorization", "Basic $key")
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val ok = connection.responseCode in 200..299
        val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        val json = Gson().fromJson(text, JsonObject::class.java)
        if (!ok) {
            PaymentResult.Failed(IllegalStateException(json?.get("message")?.asString ?: "HTTP ${connection.responseCode}"))
        } else {
            PaymentResult.Completed(
                Payment(
                    id = json.get("id").asString,
                    status = json.get("status").asString,
                    amount = json.get("amount").asInt,
                    currency = json.get("currency").asString,
                    message = json.getAsJsonObject("source")?.get("message")?.asString
                )
            )
        }
    } catch (e: Exception) {
        PaymentResult.Failed(e)
    }
}

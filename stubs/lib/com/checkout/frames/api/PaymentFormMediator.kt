/* Stand-in for the Checkout.com Frames Android SDK, which no registry serves: only the members the app calls. */
package com.checkout.frames.api

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.checkout.base.model.Environment
import com.checkout.frames.screen.paymentform.model.PaymentFormConfig
import com.checkout.tokenization.model.TokenDetails
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar

/**
 * The card form: number, expiry (MM/YY) and CVV. Pay checks the card (a card number that passes
 * the Luhn check, an expiry date not past, a 3 or 4 digit CVV) and refuses it in the form, or has
 * the provider tokenize it (POST tokens, the public key as Authorization) and hands the token to
 * the flow handler. The provider's server is the backend stand-in on this machine (the backend.url
 * setting), under /checkout.
 */
class PaymentFormMediator(private val config: PaymentFormConfig) {
    private val main = Handler(Looper.getMainLooper())

    fun provideFragmentContent(fragment: Fragment): View {
        val context = fragment.requireContext()
        val form = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        fun field(hint: String, type: Int) = EditText(context).apply { this.hint = hint; inputType = type; form.addView(this) }
        val number = field("Card number", InputType.TYPE_CLASS_NUMBER)
        val expiry = field("Expiry date (MM/YY)", InputType.TYPE_CLASS_DATETIME)
        val cvv = field("CVV", InputType.TYPE_CLASS_NUMBER)
        val message = TextView(context).also { form.addView(it) }
        val pay = Button(context).apply { text = "Pay"; form.addView(this) }
        pay.setOnClickListener {
            val digits = number.text.toString().replace(" ", "")
            val date = expiry.text.toString().split("/").map { it.trim().toIntOrNull() ?: 0 }
            val month = date.getOrElse(0) { 0 }
            val year = date.getOrElse(1) { 0 }.let { if (it in 1..99) 2000 + it else it }
            val now = Calendar.getInstance()
            val error = when {
                !luhn(digits) -> "Please enter a valid card number"
                month !in 1..12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1 -> "Please enter a valid expiry date"
                !cvv.text.matches(Regex("\\d{3,4}")) -> "Please enter a valid security code"
                else -> null
            }
            if (error != null) {
                message.text = error
                return@setOnClickListener
            }
            message.text = ""
            pay.isEnabled = false
            config.paymentFlowHandler.onSubmit()
            Thread {
                val result = tokenize(digits, month, year, cvv.text.toString())
                main.post {
                    pay.isEnabled = true
                    if (result is TokenDetails) {
                        config.paymentFlowHandler.onSuccess(result)
                    } else {
                        message.text = result.toString()
                        config.paymentFlowHandler.onFailure(result.toString())
                    }
                }
            }.start()
        }
        return form
    }

    /** The card's token, or the provider's reason for refusing it. */
    private fun tokenize(number: String, month: Int, year: Int, cvv: String): Any = try {
        val body = JSONObject()
            .put("type", "card")
            .put("number", number)
            .put("expiry_month", month)
            .put("expiry_year", year)
            .put("cvv", cvv)
        val base = System.getProperty("backend.url")?.let { it.trimEnd('/') + "/checkout" }
            ?: if (config.environment == Environment.SANDBOX) "https://api.sandbox.checkout.com" else "https://api.checkout.com"
        val connection = URL("$base/tokens").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Authorization", config.publicKey)
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        val ok = connection.responseCode in 200..299
        val text = (if (ok) connection.inputStream else connection.errorStream).bufferedReader().use { it.readText() }
        val json = JSONObject(text)
        if (ok) TokenDetails(json.getString("token"), json.getString("bin"))
        else json.optJSONArray("error_codes")?.join(", ")?.replace("\"", "") ?: "HTTP ${connection.responseCode}"
    } catch (e: Exception) {
        e.message ?: e.toString()
    }

    private fun luhn(digits: String): Boolean {
        if (!digits.matches(Regex("\\d{12,19}"))) return false
        var sum = 0
        digits.reversed().forEachIndexed { i, c ->
            val d = (c - '0') * (if (i % 2 == 1) 2 else 1)
            sum += if (d > 9) d - 9 else d
        }
        return sum % 10 == 0
    }
}

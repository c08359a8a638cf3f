/*
 * Shows a money amount as three text slots: the formatted number in the middle, with the currency
 * code before or after it. The constructor inflates the amount layout, wraps its five child views
 * in a shared binding and applies the size and colour attributes. Assigning amount formats the
 * number, fills the currency slot that the concept's currency format picks, hides the opposite
 * slot and its spacer, and sets one bold font on all three texts.
 */
package com.ixravel.components

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LanguageSelectorBinding
import app.cart.AppHelper
import app.cart.AppSessionStore
import formatting.PriceFormatter
import app.money.Amount
import app.typeref.ViewFinder
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// The amount view's slots in the shared binding (its kind-1 constructor): end space, end text,
// middle text, start space, start text.
private val LanguageSelectorBinding.endSpace: View get() = contentLayout
/**
 * The casts assume the constructor put TextViews into these slots; any other view type fails with
 * ClassCastException when the property is read.
 */
private val LanguageSelectorBinding.endText: TextView get() = buttonGroup as TextView
private val LanguageSelectorBinding.midText: TextView get() = englishButton as TextView
private val LanguageSelectorBinding.startSpace: View get() = secondaryView as View
private val LanguageSelectorBinding.startText: TextView get() = extraView as TextView

class AmountTextView : ConstraintLayout {
    @JvmField val binding: LanguageSelectorBinding
    /**
     * Read from the session store when the view is created; the amount setter takes the decimal
     * places and the currency format from this object.
     */
    val concept: Concept = AppSessionStore.getInstance().concept

    /**
     * The initial value is stored without running the setter, so the texts stay as inflated until
     * the first assignment.
     */
    var amount: Amount =
        Amount(0.0, "SR", Locale(AppHelper.getInstance().localeTag))
        set(value) {
            field = value
            val symbols = DecimalFormatSymbols(value.locale)
            // With decimalPlaces 2 the pattern is "#,##0.00", and 1234.5 formats as "1,234.50"
            // with English symbols; with 0 or fewer it is "#", which drops both the fraction and
            // the grouping, so 1234.6 gives "1235".
            val pattern =
                if (concept.decimalPlaces > 0) "#,##0." + "0".repeat(concept.decimalPlaces) else "#"
            val decimalFormat = DecimalFormat(pattern, symbols)
            val strFormatal = decimalFormat.format(value.amount)

            binding.midText.text = PriceFormatter.format(strFormatal)

            val currencyFormat = concept.currencyFormat
            when (currencyFormat) {
                // Both currency-first formats land here, and the inner when matches the same value
                // again, so it yields concept.currencyCode even for the symbol format; that code
                // is shown before the amount, and the trailing text and its spacer are hidden.
                CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> {
                    val currency = when (concept.currencyFormat) {
                        CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> {
                            concept.currencyCode
                        }

                        CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> {
                            ""
                        }
                    }
                    binding.endText.visibility = View.GONE
                    binding.endSpace.visibility = View.GONE
                    binding.startText.text = currency
                }

                // Mirrors the branch above: the code goes after the amount, and the leading text
                // and its spacer are hidden.
                CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> {
                    val currency = when (concept.currencyFormat) {
                        CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> {
                            concept.currencyCode
                        }

                        CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> {
                            ""
                        }
                    }
                    binding.startText.visibility = View.GONE
                    binding.startSpace.visibility = View.GONE
                    binding.endText.text = currency
                }
            }

            // The font is loaded from assets again on every assignment and applied to all three
            // texts.
            val font = Typeface.createFromAsset(context.assets, "fonts/cairo_bold.ttf")
            binding.midText.setTypeface(font)
            binding.startText.setTypeface(font)
            binding.endText.setTypeface(font)
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view = inflater.inflate(R.layout.amount_view, this, false)
        addView(view)

        // Each required child is looked up by ID; a missing one throws NullPointerException naming
        // the resource, and the three text slots must also be TextViews.
        val endSpace = ViewFinder.findChildViewById(R.id.endSpace, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.endSpace)
            )
        val endText = ViewFinder.findChildViewById(R.id.endText, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.endText)
            )
        val midText = ViewFinder.findChildViewById(R.id.midText, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.midText)
            )
        val startSpace = ViewFinder.findChildViewById(R.id.startSpace, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.startSpace)
            )
        val startText = ViewFinder.findChildViewById(R.id.startText, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.startText)
            )

        // The argument order must match the slot properties at the top of the file, and the root
        // must be a LinearLayoutCompat or the cast throws.
        binding = LanguageSelectorBinding(
            view as LinearLayoutCompat, endSpace, endText, midText, startSpace, startText
        )

        val typed = context.obtainStyledAttributes(
            attrs, R.styleable.AmountView, 0, 0
        )

        // Attribute indices within the AmountView styleable
        val mainAmountSize = typed.getDimension(2, 26f)
        // getDimension returns pixels, which is why the sizes are applied with COMPLEX_UNIT_PX;
        // the defaults 26 and 18 are therefore pixels too, not sp.
        val mainCurrencySize = typed.getDimension(4, 18f)
        val mainAmountColor = typed.getColor(1, Color.BLACK)
        val mainCurrencyColor = typed.getColor(3, Color.BLACK)

        binding.midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainAmountSize)
        binding.endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainCurrencySize)
        binding.startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainCurrencySize)
        binding.midText.setTextColor(mainAmountColor)
        binding.endText.setTextColor(mainCurrencyColor)
        binding.startText.setTextColor(mainCurrencyColor)

        typed.recycle()
    }
}

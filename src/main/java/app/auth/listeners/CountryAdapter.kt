/*
 * Feeds a list or spinner with one text row per allowed country, showing that country's dial code
 * with a leading plus sign; every position indexes directly into the countries list.
 */
package app.auth.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.AllowedCountries

/**
 * A custom adapter showing the dial codes of the allowed countries.
 */
class CountryAdapter(context: Context, val countries: ArrayList<AllowedCountries>): BaseAdapter() {
    val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return countries.size
    }

    override fun getItem(i: Int): Any {
        return countries[i]
    }

    /**
     * Ids are the row positions, so they follow list order rather than any country field.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view = inflater.inflate(R.layout.item_spinner, viewGroup, false)

        val country = view.findViewById<View>(R.id.spinnerText) as TextView
        var dialCode = countries[position].dialCode
        // Adds the plus only when missing, so "973" shows as "+973" and "+973" stays unchanged.
        if (!dialCode.startsWith("+"))
            dialCode = "+$dialCode"
        country.text = dialCode
        return view
    }
}

/*
 * Supplies Neighborhood entries to a spinner-style list whose row 0 is shown in gray and cannot be
 * picked. Both the selected-item view and the dropdown rows are built by createViewFromResource,
 * which only switches the layout it inflates. addData swaps in a new set of neighborhoods in
 * place.
 */
package com.ixravel.fulladdress.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.address.Neighborhood
import app.cart.AppHelper

class NeighborhoodArrayAdapter(
    context: Context, private val layoutResource: Int, private val items: ArrayList<Neighborhood>
) :
    ArrayAdapter<Neighborhood>(context, layoutResource, items) {
    override fun isEnabled(position: Int): Boolean {
        // Position 0 is reported as disabled, so only positions from 1 on can be chosen.
        return position != 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createViewFromResource(position, convertView, parent, true)
    }

    private fun createViewFromResource(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        isDropDown: Boolean = false
    ): View {
        val view: TextView
        if (convertView == null) {
            // Casting to TextView means both the given layout and the dropdown option layout must
            // have a TextView root, or the cast throws.
            view = LayoutInflater.from(context).inflate(
                if (isDropDown) R.layout.item_address_component_spinner_option else layoutResource,
                parent,
                false
            ) as TextView

        } else {
            view = convertView as TextView
        }
        val item = items[position]
        // In Arabic the row shows nameLocalized, and otherwise it shows name.
        val areaName =
            if (AppHelper.getInstance().isArabic) item.attributes.nameLocalized else item.attributes.name

        if (position == 0) {
            view.setTextColor(Color.GRAY)
        } else {
            view.setTextColor(Color.BLACK)
        }
        view.text = areaName
        return view
    }

    fun addData(items: ArrayList<Neighborhood>) {
        // The field is the same list ArrayAdapter reads from, so clearing and refilling it
        // replaces the rows. notifyDataSetChanged is called explicitly because editing the list
        // directly does not trigger a notify.
        this.items.clear()
        this.items.addAll(items)
        setNotifyOnChange(true)
        notifyDataSetChanged()

    }

}

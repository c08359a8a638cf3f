/*
 * Handles a street chosen in a spinner. It stores the street in the presenter, clears the street
 * card's border stroke and refreshes the text field state, then moves input to the building name
 * field.
 */
package com.ixravel.fulladdress.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import app.binding.FragmentFullAddressBinding
import com.ixravel.solosdk.api.models.objects.address.Street

class StreetSelectionListener(private val data: ArrayList<Street>, private val fragment: FullAddressFragment, private val binding: FragmentFullAddressBinding) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onItemSelected(parent: AdapterView<*>?, vieww: View?, pos: Int, id: Long) {
        // Position 0 is skipped, which leaves the previous street and the card border unchanged.
        if(pos > 0) {
            val street = data[pos]
            fragment.fullAddressPresenter.selectedStreet = street
            fragment.setBorderStroke(binding.streetCard, null)
            fragment.textFieldsState()
            // Move focus to the next field and open the keyboard for it
            val buildingNumber = binding.buildingNameInput
            buildingNumber.requestFocus()
            val imm = buildingNumber.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT is only a request, so the system may decline to open the keyboard.
            imm.showSoftInput(buildingNumber, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/*
 * Handles a governorate chosen in a spinner, which the presenter keeps as selectedCity. A changed
 * choice resets the dependent adapters, then a loading dialog is shown and neighborhoods for the
 * chosen id are requested.
 */
package com.ixravel.fulladdress.view

import android.view.View
import android.widget.AdapterView
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.address.Governorate
import util.runIfNotNull

class GovernorateSelectionListener(private val data: ArrayList<Governorate>, private val fragment: FullAddressFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onItemSelected(parent: AdapterView<*>?, vieww: View?, pos: Int, id: Long) {
        if(pos > 0) {
            val city = data[pos]
            val selected = fragment.fullAddressPresenter.selectedCity?.id ?: ""
            if (city.id != selected) {
                fragment.resetAdapters(FullAddressType.CITY)
            }
            fragment.activity?.let { (it as? BaseActivity).runIfNotNull(GovernorateLoadingCallback()) }
            fragment.fullAddressPresenter.getNeighborhoods(city.id)
            // Stored after getNeighborhoods is called, so a read of selectedCity during that call
            // still sees the previous governorate.
            fragment.fullAddressPresenter.selectedCity = city
        }
    }
}

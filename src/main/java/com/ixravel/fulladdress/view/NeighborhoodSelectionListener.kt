/*
 * Handles a neighborhood chosen in a spinner. A new choice resets the adapters that depend on it,
 * then a loading dialog is shown, blocks for that neighborhood are requested and the presenter's
 * selection is updated.
 */
package com.ixravel.fulladdress.view

import android.view.View
import android.widget.AdapterView
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.address.Neighborhood
import util.runIfNotNull

class NeighborhoodSelectionListener(private val data: ArrayList<Neighborhood>, private val fragment: FullAddressFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onItemSelected(parent: AdapterView<*>?, vieww: View?, pos: Int, id: Long) {
        // Position 0 is skipped. Choosing the current neighborhood again still reloads blocks but
        // keeps the adapters.
        if(pos > 0) {
            val neighborhood = data[pos]
            val selected = fragment.fullAddressPresenter.selectedNeighborhood?.id ?: ""
            if (neighborhood.id != selected) {
                fragment.resetAdapters(FullAddressType.NEIGHBORHOOD)
            }
            fragment.activity?.let { (it as? BaseActivity).runIfNotNull(NeighborhoodLoadingCallback()) }
            fragment.fullAddressPresenter.getBlocks(neighborhood.id)
            fragment.fullAddressPresenter.selectedNeighborhood = neighborhood
        }
    }
}

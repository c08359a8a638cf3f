/*
 * Reacts to a block chosen in a spinner. If the block differs from the presenter's current block,
 * the adapters that depend on it are reset. The block is then stored, open dialogs are dismissed
 * through the host activity, and streets are requested for the neighborhood already selected.
 */
package com.ixravel.fulladdress.view

import android.view.View
import android.widget.AdapterView
import com.ixravel.base.BaseActivity
import com.ixravel.solosdk.api.models.objects.address.Block
import util.runIfNotNull

class BlockSelectionListener(private val data: ArrayList<Block>, private val fragment: FullAddressFragment)
    : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) { }

    override fun onItemSelected(parent: AdapterView<*>?, vieww: View?, pos: Int, id: Long) {
        // Position 0 is ignored, so picking the first entry changes nothing.
        if(pos > 0) {
            val block = data[pos]
            val selected = fragment.fullAddressPresenter.selectedBlock?.id ?: ""
            if (block.id != selected) {
                fragment.resetAdapters(FullAddressType.BLOCKS)
            }
            fragment.fullAddressPresenter.selectedBlock = block
            fragment.activity?.let { (it as? BaseActivity).runIfNotNull(DismissBlocksCallback()) }
            fragment.fullAddressPresenter.selectedNeighborhood?.let { fragment.fullAddressPresenter.getStreets(it.id) }
        }
    }
}

/*
 * Defines the view and presenter interfaces for picking an address through four nested levels:
 * governorate, neighborhood, block and street. The presenter requests each level's list by its
 * parent id. The view receives that list through a matching show method, or gets an error message
 * instead.
 */
package com.ixravel.fulladdress

import com.ixravel.fulladdress.model.AddressLabel
import com.ixravel.solosdk.api.models.objects.address.Block
import com.ixravel.solosdk.api.models.objects.address.Governorate
import com.ixravel.solosdk.api.models.objects.address.Neighborhood
import com.ixravel.solosdk.api.models.objects.address.Street

import ui.BaseView
import ui.MvpView

import java.util.ArrayList

interface FullAddressContract {
    interface View : MvpView<FullAddressContract.Presenter> {
        fun showGovernoratesSpinner(governorates: ArrayList<Governorate>)
        fun showNeighborhoodsSpinner(neighbors: ArrayList<Neighborhood>)
        fun showBlocksSpinner(blocks: ArrayList<Block>)
        fun showStreetsSpinner(streets: ArrayList<Street>)
        fun showError(message: String)
    }

    interface Presenter : BaseView {
        var selectedCity: Governorate?
        var selectedNeighborhood: Neighborhood?
        var selectedBlock: Block?
        fun getSelectedAddressLabel(): AddressLabel?
        fun setSelectedAddressLabel(addressLabel: AddressLabel)
        var selectedStreet: Street?
        fun getGovernorates()
        fun getNeighborhoods(governorateId: String)
        /**
         * Blocks and streets both hang off a neighborhood, so either can be requested once a
         * neighborhood id is known.
         */
        fun getBlocks(neighborhoodId: String)
        fun getStreets(neighborhoodId: String)
        fun hasStreetsBy(neighborhoodId: String): Boolean
        fun start()
    }
}

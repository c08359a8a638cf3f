/*
 * Routes an address save result to the fragment: success confirms the address, failure shows the
 * error.
 */
package com.ixravel.fulladdress.view

import com.ixravel.solosdk.api.models.requestbodies.CreateCustomerAddressBody

class AddressSaveResultHandler(private val fragment: FullAddressFragment) :
    (CreateCustomerAddressBody?, String, Boolean) -> Unit {
    override fun invoke(data: CreateCustomerAddressBody?, errorMessage: String, success: Boolean) {
        if (success) {
            // The `!!` throws when success arrives with null data, and nothing happens when
            // onAction is null.
            fragment.onAction?.onConfirm(data!!)
        } else {
            fragment.showError(errorMessage)
        }
    }
}

/*
 * Updates the fragment's button state after each debounced change to the address label; the
 * debounce length is given in milliseconds.
 */
package com.ixravel.fulladdress.view

import app.binding.FragmentFullAddressBinding as FullAddressBinding
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import util.textChangesDebounced

suspend fun observeAddressLabelInput(
    binding: FullAddressBinding,
    debounceDuration: Long,
    fragment: FullAddressFragment
) {
    binding.etAddressLabel.textChangesDebounced(debounceDuration.milliseconds).map { it.toString() }
        .collectLatest {
            // The text itself is not used, and collectLatest cancels a run still in progress when
            // newer text arrives.
            fragment.setButtonState()
        }
}

/*
 * Handles every click in the bookmark address dialog. Each listener instance is built with an
 * action number, and onClick branches on that number rather than on the clicked view. Action 0
 * copies the dialog's label onto the address and asks the StoreSelectionPresenter to save it.
 * Actions 1 to 4 set that label and restyle the four icons so that only the chosen one looks
 * selected. Any other value dismisses the dialog. The label is the state shared between the cases,
 * so a save uses whichever icon was clicked last, or the label's earlier value if none was
 * clicked.
 */
package com.ixravel.order.views

import android.view.View

import androidx.core.content.ContextCompat

import com.jasmisbahrain.android.R

import app.location.StoreSelectionPresenter

// One listener for all controls of the bookmark dialog; the action tells which control was clicked
class BookmarkAddressClickListener(val bookmarkAddressDialogFragment: BookmarkAddressDialogFragment, val action: Int) : View.OnClickListener {

    /**
     * The view argument is never read; the behaviour depends only on the action fixed at
     * construction.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                bookmarkAddressDialogFragment.helper.apply {
                    fragment.showLoadingDialog()
                    val title = bookmarkAddressDialogFragment.label
                    // If address or its attributes is null, the safe calls skip the label
                    // assignment, but saveAddress is still called with that address. The cast on
                    // the next line throws ClassCastException if orderPresenter is not a
                    // StoreSelectionPresenter, and by then the loading dialog is already showing.
                    address?.attributes?.label = title
                    (fragment.orderPresenter as StoreSelectionPresenter).saveAddress(false, address, false)
                }
            }
            // Actions 1 to 4 follow one pattern: set the label, tint the chosen icon white on the
            // selected circle, and tint the other three black on the unselected circle. For
            // example, action 2 leaves label "Work" with ivWork as the only selected icon.
            1 -> {
                bookmarkAddressDialogFragment.apply {
                    label = "Home"
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

                    ivHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected)
                    ivWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivFriendsHouse.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivHangout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                }
            }
            2 -> {
                bookmarkAddressDialogFragment.apply {
                    label = "Work"
                    ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

                    ivWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected)
                    ivHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivFriendsHouse.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivHangout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                }
            }
            3 -> {
                bookmarkAddressDialogFragment.apply {
                    label = "Friends House"
                    ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

                    ivFriendsHouse.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected)
                    ivHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivHangout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                }
            }
            4 -> {
                bookmarkAddressDialogFragment.apply {
                    label = "Hangout"
                    ivHangout.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
                    ivHome.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivWork.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))
                    ivFriendsHouse.setColorFilter(ContextCompat.getColor(requireContext(), R.color.black))

                    ivHangout.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_selected)
                    ivHome.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivWork.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                    ivFriendsHouse.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_circle_unselected)
                }
            }

            // Actions 5 and every unlisted value do the same thing. requireDialog throws
            // IllegalStateException if the fragment has no dialog at that moment.
            5 -> {
                bookmarkAddressDialogFragment.onDismiss(bookmarkAddressDialogFragment.requireDialog())
            }
            else -> {
                bookmarkAddressDialogFragment.onDismiss(bookmarkAddressDialogFragment.requireDialog())
            }
        }
    }

}

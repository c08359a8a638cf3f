/*
 * Handles every click in the update address dialog. The action number given at construction
 * selects the behaviour. Actions 0, 1, 2 and 5 set the label to Work, Friends House, Hangout or
 * Home and restyle the four icons so that only the chosen one looks selected. Actions 3 and 4 read
 * the phone and note fields. When the phone is non-empty, they dismiss the dialogs, close the
 * keyboard and pass phone, note, label and the editing flag to addressPresenter.updateAddress.
 * Action 6 and every unlisted value dismiss the dialog if one exists. The label written by the
 * icon actions is the value that the submit actions send.
 */
package com.ixravel.order.views

import android.view.View

import androidx.core.content.ContextCompat

import com.jasmisbahrain.android.R

// One listener for all controls of the update address dialog; the action tells which control was clicked
class UpdateAddressClickListener(val updateAddAddressDialogFragment: UpdateAddAddressDialogFragment, val action: Int) : View.OnClickListener {
    /**
     * The view argument is never read; the action alone decides what happens.
     */
    override fun onClick(view: View?) {
        when (action) {
            // The numbering differs from BookmarkAddressClickListener: here 0 is Work and 5 is
            // Home.
            0 -> {
                updateAddAddressDialogFragment.apply {
                    label = "Work"
                    // The chosen icon is tinted white on the selected circle, and the other three
                    // are tinted black on the unselected circle.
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
            1 -> {
                updateAddAddressDialogFragment.apply {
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
            2 -> {
                updateAddAddressDialogFragment.apply {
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
            3 -> {
                // Only NullPointerException is caught, and its stack trace is printed. Any other
                // exception propagates to the click dispatcher.
                try {
                    updateAddAddressDialogFragment.apply {
                        // A null text gives an empty phone. The phone is trimmed, so "  555 "
                        // becomes "555", and input made only of spaces becomes "" and blocks the
                        // update.
                        val phone = if (phoneNumber.text != null) {
                            phoneNumber.text.toString().trim()
                        } else {
                            ""
                        }
                        // The note is passed untrimmed, so leading and trailing spaces reach
                        // updateAddress.
                        val note = if (this.note.text != null) {
                            this.note.text.toString()
                        } else {
                            ""
                        }
                        // With an empty phone nothing happens: no dialog is dismissed and no
                        // message is shown.
                        if (phone.isNotEmpty()) {
                            // Dialogs are dismissed and the keyboard is closed before the update
                            // call, with the note field as the argument to closeKeyboard.
                            dismissDialogs()
                            closeKeyboard(this.note)
                            // The false argument is fixed here. The label is whatever the last
                            // icon action set, or its earlier value if none was clicked.
                            addressPresenter.updateAddress(phone, note, label, false, editing)
                        }
                    }
                } catch (npe: NullPointerException) {
                    npe.printStackTrace()
                }
            }
            4 -> {
                // This case does the same work as action 3, but a NullPointerException is caught
                // without printing anything.
                try {
                    updateAddAddressDialogFragment.apply {
                        val phone = if (phoneNumber.text != null) {
                            phoneNumber.text.toString().trim()
                        } else {
                            ""
                        }
                        val note = if (this.note.text != null) {
                            this.note.text.toString()
                        } else {
                            ""
                        }
                        if (phone.isNotEmpty()) {
                            dismissDialogs()
                            closeKeyboard(this.note)
                            addressPresenter.updateAddress(phone, note, label, false, editing)
                        }
                    }
                } catch (npe: NullPointerException) {
                }
            }
            // Home is selected by action 5, with the same restyling pattern as the other icon
            // actions.
            5 -> {
                updateAddAddressDialogFragment.apply {
                    label = "Home"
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
            6 -> {
                // The null check keeps requireDialog from throwing IllegalStateException when the
                // fragment has no dialog.
                if (updateAddAddressDialogFragment.dialog != null) {
                    updateAddAddressDialogFragment.onDismiss(updateAddAddressDialogFragment.requireDialog())
                }
            }
            else -> {
                // Any unlisted action dismisses the dialog the same way as action 6.
                if (updateAddAddressDialogFragment.dialog != null) {
                    updateAddAddressDialogFragment.onDismiss(updateAddAddressDialogFragment.requireDialog())
                }
            }
        }
    }

}

/*
 * Shows address labels as cards in a RecyclerView with one highlighted row. The highlighted index
 * lives in lastSelectedPosition. A tap moves it, reports the tapped label through onSelectedLabel,
 * and rebinds every row so the previous card goes back to white. Highlight colors are read from
 * the session's main color on each bind.
 */
package com.ixravel.fulladdress.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddressLabelItemBinding
import com.jasmisbahrain.android.R
import com.ixravel.fulladdress.model.AddressLabel
import app.cart.AppSessionStore

class AddressLabelAdapter(private val items: List<AddressLabel>, private val onSelectedLabel: (AddressLabel) -> Unit) : RecyclerView.Adapter<AddressLabelAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: AddressLabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts at 0, so the first row is drawn as selected before any tap, but onSelectedLabel is
     * not called for it here.
     */
    private var lastSelectedPosition: Int = 0
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.setAddressLabel(item)
        val selected = lastSelectedPosition == position

        val mCard = binding.cv
        val mImageView = binding.iconView

        if (selected) {
            // parseColor throws on a string it cannot read, so both colorMain and its prefixed
            // form must be valid color strings.
            val color = Color.parseColor(AppSessionStore.getInstance().colorMain)
            // Same main color with a translucent alpha prefix for the card background
            val colorBg = Color.parseColor(
                AppSessionStore.getInstance().colorMain.replace(
                    "#",
                    "#4D"
                )
            )
            mCard.setStrokeColor(ColorStateList.valueOf(color))
            mCard.setCardBackgroundColor(colorBg)
            // A selected card lies flat with a colored stroke and tint, while unselected cards are
            // white and raised to an elevation of 16.
            mCard.cardElevation = 0F

            mImageView.setColorFilter(color)
        } else {
            mCard.setStrokeColor(Color.WHITE)
            mCard.setCardBackgroundColor(Color.WHITE)
            mCard.cardElevation = 16F
            mImageView.setColorFilter(Color.BLACK)

        }

        binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, not when the row was bound, and tapping
            // the row that is already selected does nothing.
            if (lastSelectedPosition != holder.absoluteAdapterPosition) {
                lastSelectedPosition = holder.absoluteAdapterPosition
                onSelectedLabel(item)
                // A full refresh is needed because two rows change: the newly selected card and
                // the one highlighted before.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AddressLabelItemBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_address_label,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    companion object {
        /** A tap on a label row: selects it, tells the form, and redraws the rows. */
        @JvmStatic
        fun handleLabelClick(adapter: AddressLabelAdapter, holder: ViewHolder, item: AddressLabel, view: android.view.View) {
            if (adapter.lastSelectedPosition != holder.absoluteAdapterPosition) {
                adapter.lastSelectedPosition = holder.absoluteAdapterPosition
                adapter.onSelectedLabel(item)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size

    }
}

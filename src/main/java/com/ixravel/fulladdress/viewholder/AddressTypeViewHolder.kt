/*
 * Draws one address-type option in a list. The icon is always set; the option whose position
 * equals the selected position gets its icon tinted and a one-pixel card border in the theme's
 * primary color. Every other option gets a gray icon and no border.
 */
package com.ixravel.fulladdress.viewholder

import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardIconItemBinding
import com.ixravel.fulladdress.AddressType
import company.tap.gosellapi.R

class AddressTypeViewHolder(val binding: CardIconItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(addressType: AddressType, position: Int, selectedPosition: Int) {
        val context = itemView.context
        // The icon is set first, so the tint below lands on the drawable that is shown.
        binding.ivIcon.setImageResource(addressType.icon)

        if (selectedPosition == position) {
            val primaryColor = android.R.attr.colorPrimary

            val typedValue = TypedValue()
            val theme = context.theme
            // With resolveRefs set to true, attribute references are followed, so
            // typedValue.resourceId names the color resource. If the theme gives no resource, the
            // id is 0 and getColor throws.
            theme.resolveAttribute(primaryColor, typedValue, true)
            val color = ContextCompat.getColor(context, typedValue.resourceId)

            val iconDrawable = binding.ivIcon.drawable

            DrawableCompat.setTint(iconDrawable, color)
            binding.cvAddressType.strokeColor = color
            binding.cvAddressType.strokeWidth = 1
        } else {
            val color = ContextCompat.getColor(context, R.color.gray)

            val iconDrawable = binding.ivIcon.drawable

            DrawableCompat.setTint(iconDrawable, color)
            // Only the width is reset. The stroke color left from a selected state stays, but
            // nothing is drawn at width 0.
            binding.cvAddressType.strokeWidth = 0
        }
    }
}

/*
 * Lists address types as fixed-width icon cards in a RecyclerView and keeps one selected index. A
 * tap stores the row index through selectedType, which redraws all rows, and then passes that type
 * to the AddressTypeListener.
 */
package com.ixravel.fulladdress.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardIconItemBinding
import com.ixravel.fulladdress.AddressType
import com.ixravel.fulladdress.viewholder.AddressTypeViewHolder

class AddressTypeAdapter(
    val context: Context,
    val addressTypeList: ArrayList<AddressType>,
    val itemWidth: Int,
    val listener: AddressTypeListener
) :
    RecyclerView.Adapter<AddressTypeViewHolder>() {

    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    var selected: Int = -1

    var selectedType: Int
        get() = selected
        set(value) {
            selected = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressTypeViewHolder {
        val inflate =
            CardIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val layoutParams = inflate.root.layoutParams
        // Every row gets a width of itemWidth pixels, whatever width the inflated layout declares.
        layoutParams.width = itemWidth
        inflate.root.layoutParams = layoutParams
        return AddressTypeViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: AddressTypeViewHolder, position: Int) {
        val item = addressTypeList[position]
        // Hands the holder the current selected index along with this row's position.
        holder.bind(item, selected, position)
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time. The setter redraws the rows before the
            // listener runs.
            selectedType = position
            listener.onSelectType(addressTypeList[position])
        }
    }

    override fun getItemCount(): Int {
        return addressTypeList.size
    }


    interface AddressTypeListener {
        fun onSelectType(addressType: AddressType)
    }
}

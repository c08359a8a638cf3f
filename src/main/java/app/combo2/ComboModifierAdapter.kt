/*
 * Binds a list of combo modifier entries into review rows. onCreateViewHolder inflates the row
 * layout, checks that each required child view exists, then builds the binding and holder and
 * hands the holder the adapter's clickListener. onBindViewHolder reads the entry at the given
 * position, fills the row according to its modifier type and attaches a click handler. The items
 * list is read directly by position.
 */
package app.combo2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import android.widget.Space
import androidx.navigation.z_2
import androidx.recyclerview.widget.RecyclerView
import com.jasmisbahrain.android.R
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem
import com.ixravel.solosdk.api.models.objects.ModifierItem
import app.binding.ItemInfoBinding as ItemComboMealReviewBinding
import app.cart.AppHelper
import app.cart.AppSessionStore
import app.combo.PresenterRef
import app.combo3.ComboModifierItem
import app.list.holders.SectionViewHolder
import app.ui.adapter.ClickHandler
import app.typeref.ViewFinder
import kotlin.jvm.internal.Ref

class ComboModifierAdapter(val items: ArrayList<ComboModifierItem>) : RecyclerView.Adapter<SectionViewHolder>() {
    /**
     * Copied into each holder when the holder is created, so assigning it after holders exist does
     * not reach those holders.
     */
    var clickListener: PresenterRef? = null

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = this.items[position]
        val binding = holder.binding
        // The group is hidden on every bind before the modifier type is handled.
        binding.groupView.visibility = View.GONE
        val selected = item.selectedItem
        // Ordinal 0 fills title and body from a ModifierItem, and ordinal 1 hands a
        // ComponentModifierItem to z_2; any other ordinal binds no text.
        when (item.modifierType.ordinal) {
            0 -> {
                val modifierItem = selected as? ModifierItem
                val binder = { modifier: ModifierItem ->
                    binding.titleText.text = item.componentName
                    binding.bodyText.text = modifier.attributes.translatedName.getValue(AppHelper.getInstance().getLocaleTag())
                }
                // If the selection is not a ModifierItem the cast yields null, and the texts keep
                // whatever they held before.
                if (modifierItem != null) {
                    binder.invoke(modifierItem)
                }
            }
            1 -> {
                // Starts empty and is passed by reference into z_2 together with the session
                // currency.
                val label = Ref.ObjectRef<String>()
                label.element = ""
                val currency = AppSessionStore.getInstance().getCurrency()
                val itemSelected = selected as? ComponentModifierItem
                val binder = z_2(label, currency, binding, item, holder, 1)
                if (itemSelected != null) {
                    binder.invoke(itemSelected)
                }
            }
        }
        // The handler captures the position as it was at this bind.
        holder.itemView.setOnClickListener(ClickHandler(position, 2, holder, item))
        // Keeps this holder out of the recycled pool while the flag is set.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_combo_meal_review, parent, false)
        // missingId always holds the ID being checked, so a failed lookup makes the exception
        // below name exactly that view; for example, a layout without iv_modifier throws with
        // iv_modifier's resource name.
        var missingId = R.id.cl_content
        if ((ViewFinder.findChildViewById(R.id.cl_content, itemView) as ConstraintLayout?) != null) {
            missingId = R.id.grp_image
            val group = ViewFinder.findChildViewById(R.id.grp_image, itemView) as Group?
            if (group != null) {
                missingId = R.id.iv_edit
                // iv_edit, line_sep_1 and space must exist, but they are not stored in the
                // binding.
                if ((ViewFinder.findChildViewById(R.id.iv_edit, itemView) as ImageView?) != null) {
                    missingId = R.id.iv_modifier
                    val ivModifier = ViewFinder.findChildViewById(R.id.iv_modifier, itemView) as ImageView?
                    if (ivModifier != null) {
                        missingId = R.id.line_sep_1
                        if (ViewFinder.findChildViewById(R.id.line_sep_1, itemView) != null) {
                            missingId = R.id.space
                            if ((ViewFinder.findChildViewById(R.id.space, itemView) as Space?) != null) {
                                missingId = R.id.tv_combo_modifier_name
                                val tvComboModifierName = ViewFinder.findChildViewById(R.id.tv_combo_modifier_name, itemView) as TextView?
                                if (tvComboModifierName != null) {
                                    missingId = R.id.tv_combo_modifier_value
                                    val tvComboModifierValue = ViewFinder.findChildViewById(R.id.tv_combo_modifier_value, itemView) as TextView?
                                    if (tvComboModifierValue != null) {
                                        // The inflated root itself must be a ConstraintLayout,
                                        // otherwise this cast throws.
                                        val binding = ItemComboMealReviewBinding(itemView as ConstraintLayout, group, ivModifier, tvComboModifierName, tvComboModifierValue)
                                        val holder = SectionViewHolder(binding)
                                        holder.item = this.clickListener
                                        return holder
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

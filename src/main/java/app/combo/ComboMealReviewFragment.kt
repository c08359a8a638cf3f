/*
 * Shows the review page of a combo meal: its name and description, a list of the chosen size and
 * selected modifiers, and a translated review-order label. onCreateView inflates the layout and
 * checks each required child view in turn, throwing if any is missing. onViewCreated then fills
 * the text views and attaches a ComboModifierAdapter built on the presenter's items list. onResume
 * rebuilds that items list from the presenter's meal item and selected components, notifies the
 * adapter, writes the components back into the selected combo section and asks for a price update.
 * The presenter must be a ComboMealPresenter, since both callbacks cast it.
 */
package app.combo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.AppHelper
import app.combo2.ComboModifierAdapter
import app.combo3.ComboItemType
import app.combo3.ComboModifierItem
import translation.Translations as AppUtils
import com.jasmisbahrain.android.R
import ui.binding.MultiRootBinding
import app.typeref.ViewFinder

class ComboMealReviewFragment : Fragment() {
    @JvmField
    var presenter: ComboSelectionListener? = null

    @JvmField
    var binding: MultiRootBinding? = null

    @JvmField
    var adapter: ComboModifierAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching; the root is cast to ConstraintLayout
        // below, so the layout's root must be one.
        val view = inflater.inflate(R.layout.fragment_combo_meal_review_page, null, false)

        // Remembers which view was looked up last, for the error message below
        var missingId = R.id.line_sep_1
        // Each lookup is nested inside the previous one, so the first null view ends the chain
        // with missingId naming it, and the binding is built and returned only when all six views
        // are found.
        val lineSep1 = ViewFinder.findChildViewById(R.id.line_sep_1, view)
        if (lineSep1 != null) {
            missingId = R.id.rv_modifiers
            val rvModifiers = ViewFinder.findChildViewById(R.id.rv_modifiers, view) as RecyclerView?
            if (rvModifiers != null) {
                missingId = R.id.tv_combo_description
                val tvComboDescription =
                    ViewFinder.findChildViewById(R.id.tv_combo_description, view) as TextView?
                if (tvComboDescription != null) {
                    missingId = R.id.tv_combo_name
                    val tvComboName = ViewFinder.findChildViewById(R.id.tv_combo_name, view) as TextView?
                    if (tvComboName != null) {
                        missingId = R.id.tv_combo_price
                        val tvComboPrice =
                            ViewFinder.findChildViewById(R.id.tv_combo_price, view) as TextView?
                        if (tvComboPrice != null) {
                            missingId = R.id.tv_review_order
                            val tvReviewOrder =
                                ViewFinder.findChildViewById(R.id.tv_review_order, view) as TextView?
                            if (tvReviewOrder != null) {
                                binding = MultiRootBinding(
                                    view as ConstraintLayout,
                                    lineSep1,
                                    rvModifiers,
                                    tvComboDescription,
                                    tvComboName,
                                    tvComboPrice,
                                    tvReviewOrder,
                                    3
                                )

                                return binding!!.root()
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the remembered id into
        // its resource name for the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // Without a presenter nothing is rebuilt and the adapter is not notified.
        presenter?.let { listener ->
            val notifyAdapter = { adapter?.notifyDataSetChanged() }
            val comboPresenter = listener as ComboMealPresenter
            val itemsList = comboPresenter.items
            // Cleared first so each resume rebuilds the rows from scratch instead of appending to
            // the previous ones.
            itemsList.clear()

            val mealItem = comboPresenter.mealItem
            // With no meal item, or no combo sections, the list stays empty and the adapter is
            // notified of that below.
            if (mealItem != null && mealItem.combo.size > 0) {
                val currentItem = comboPresenter.mealItem
                // A size row is added only when the meal has more than one size; with a size count
                // of 1 it is skipped, and with 2 the first size item marked selected, if any,
                // becomes a SIZE row at position 0.
                val showSize = currentItem != null && AppUtils.getSizeCount(currentItem) > 1
                if (showSize) {
                    val selectedSize =
                        mealItem.sizes.modifierItems.firstOrNull { it.attributes.isSelected }
                    if (selectedSize != null) {
                        itemsList.add(
                            ComboModifierItem(
                                ComboItemType.SIZE,
                                selectedSize, 0,
                                AppUtils.getTranslation(
                                    "size_label",
                                    "Size",
                                    "getInstance().getTransla\u2026(Text.SIZE_LABEL, \"Size\")"
                                )
                            )
                        )
                    }
                }

                // The selected components are copied into a new list in the map's iteration order;
                // that order gives each component its position and is the order stored back into
                // the combo section below.
                val currentMealComponents =
                    ArrayList(comboPresenter.selectedComboMealComponents.values)
                currentMealComponents.forEachIndexed { componentPosition, itemComponent ->
                    val componentModifierItem = itemComponent.items.filter { it.selected }
                    for (item in componentModifierItem) {
                        itemsList.add(
                            ComboModifierItem(
                                ComboItemType.MODIFIER,
                                item,
                                componentPosition,
                                itemComponent.name.getValue(AppHelper.getInstance().language)
                            )
                        )
                    }
                }
                notifyAdapter.invoke()

                comboPresenter.mealItem?.apply {
                    // The rebuilt component list replaces the components of the combo section at
                    // selectedSectionPosition; an index outside the combo list throws here.
                    this.combo[comboPresenter.selectedSectionPosition].components =
                        currentMealComponents

                    // The price is updated with -1 and the meal item only after the section's
                    // components have been replaced, so it is computed from the components just
                    // stored.
                    comboPresenter.updatePrice(-1, this)
                }
            } else {
                notifyAdapter.invoke()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing happens if onCreateView did not set the binding; when there is no presenter,
        // only the review-order label is set.
        binding?.let { itVB ->
            presenter?.let { listener ->
                val comboPresenter = listener as ComboMealPresenter
                comboPresenter.mealItem?.apply {
                    (itVB.title as TextView).text = getName(AppHelper.getInstance().language)
                    (itVB.footer as TextView).text =
                        getDescription(AppHelper.getInstance().language)
                }

                // The adapter is built on the presenter's items list, the same list onResume
                // refills, and its clicks go to the presenter wrapped in PresenterRef.
                adapter = ComboModifierAdapter(comboPresenter.items).also {
                    it.clickListener = PresenterRef(listener)
                }

                // The RecyclerView gets its adapter and linear layout only when the fragment has a
                // context; nested scrolling is turned off on it.
                context?.let { ctx ->
                    val manager = LinearLayoutManager(ctx)
                    val rvModifiers = itVB.linearRoot as RecyclerView
                    rvModifiers.adapter = adapter
                    rvModifiers.layoutManager = manager
                    rvModifiers.setHasFixedSize(true)
                    rvModifiers.isNestedScrollingEnabled = false
                }
                // Notified after attaching so rows already in the items list are drawn.
                adapter?.notifyDataSetChanged()
            }

            // Sets the badge text from the review_order_label translation, with REVIEW ORDER as
            // the default text.
            AppUtils.applyTranslation(
                "review_order_label",
                "REVIEW ORDER",
                itVB.badge as TextView
            )
        }
    }
}

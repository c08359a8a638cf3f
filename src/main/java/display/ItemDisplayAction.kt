package display

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.menu.combo.ModifierAdapter
import app.menu.combo.MultiTypeAdapter
import app.history.MenuActionListener
import app.menu2.MenuPresenter
import app.menuitem.ModifierSelectionListener
import com.bumptech.glide.Glide
import com.ixravel.base.BaseActivity
import com.ixravel.menu.views.MenuItemFragment
import com.ixravel.solosdk.api.models.objects.MenuCategory
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.jasmisbahrain.android.R

/**
 * kind 7 (MenuItemFragment.showItemInCategory): shows the item of the category on the item screen:
 * its sizes, combo parts, modifier groups, ingredients, allergens, favourite heart, meal deal tabs,
 * quantity and price.
 */
class ItemDisplayAction(
    private val kind: Int,
    private val fragment: MenuItemFragment,
    private val item: MenuItem,
    private val category: MenuCategory,
) : (Any?) -> Unit {

    override fun invoke(activity: Any?) {
        val baseActivity = activity as BaseActivity
        val binding = fragment.binding
        fragment.menuCategory = category
        fragment.currentItem = item
        fragment.showItemDetails(item)
        fragment.setupSizes(item)
        MenuItemFragment.setupComboSection(fragment)

        // Modifier groups, all collapsed at first
        val expanded = HashMap<Int, Boolean>()
        for (i in item.modifierGroups.indices) expanded[i] = false
        val modifierAdapter = ModifierAdapter(baseActivity, fragment.menuPresenter, expanded)
        modifierAdapter.listener = ModifierSelectionListener(fragment, item)
        fragment.modifierAdapter = modifierAdapter
        binding.modifierGroupsRecyclerView.adapter = modifierAdapter

        // Ingredients
        val ingredientsAdapter = MultiTypeAdapter(baseActivity, fragment.menuPresenter, 0)
        ingredientsAdapter.data = app.menuitem.MenuItemFragmentListener(fragment)
        fragment.choiceAdapter = ingredientsAdapter
        binding.ingredientsRecyclerView.adapter = ingredientsAdapter
        val hasIngredients = item.ingredients != null && item.ingredients.isNotEmpty()
        binding.ingredientsLabel.visibility = if (hasIngredients) View.VISIBLE else View.GONE
        binding.ingredientsRecyclerView.visibility = if (hasIngredients) View.VISIBLE else View.GONE

        // Allergens, a chip each (item_allergen: icon when the allergen has one, and its name)
        binding.flowLayout.removeAllViews()
        for (allergen in item.allergens) {
            val chip = LayoutInflater.from(baseActivity).inflate(R.layout.item_allergen, binding.flowLayout, false)
            val icon = chip.findViewById<View>(R.id.icon) as ImageView
            if (allergen.icon.isEmpty()) icon.visibility = View.GONE else Glide.with(baseActivity).load(allergen.icon).into(icon)
            (chip.findViewById<View>(R.id.value) as TextView).text = allergen.name
            binding.flowLayout.addView(chip)
        }

        // The heart: app.history.MenuActionListener kind 2 (adds to or removes from favourites)
        binding.favoriteIcon.setOnClickListener(MenuActionListener(baseActivity, item, fragment, 2))

        // Meal deal / sandwich-only tabs, for combos
        binding.mealDealsTabs.root.visibility = if (item.isCombo) View.VISIBLE else View.GONE
        binding.mealDealsTabs.root.setOnPositionChangedListener { position ->
            MenuItemFragment.loadMenuItem(fragment, position == 1)
        }

        // Add to bag: app.ui.ClickHandler kind 1 (checks the choices, then adds)
        binding.add.setOnClickListener(app.ui.ClickHandler(fragment, item, category, baseActivity))
        // A bag line being changed reads "update", a new one "add"
        views.ViewInflater.setText(if (fragment.selectedIndex >= 0) "update" else "add", binding.add)

        fragment.removeItemAt(item.attributes.quantity)
        (fragment.menuPresenter as MenuPresenter).calculateItemPrice(-1, item)
    }
}

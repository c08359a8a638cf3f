/*
 * Prepares the combo presenter from a loaded list of menu items, using the item at position. It
 * stores the item and fills menuCategory from the database when the presenter has none. It then
 * picks lastIndex from the item's selected modifier and copies the components of combo[lastIndex]
 * into componentsByIndex. Last it posts ComboMealUiTask with action 0, which builds the pages from
 * these fields, so they must be set before the post. An empty list leaves the presenter untouched
 * and posts nothing.
 */
package app.combo

import com.ixravel.combo.ComboMealActivity
import com.ixravel.database.AppDatabase
import com.ixravel.database.entities.MenuCategoryEntity
import com.ixravel.solosdk.api.models.objects.MenuItem
import com.ixravel.solosdk.api.models.objects.ModifierItem

import java.util.ArrayList

import translation.Translations

class ComboMenuLoader(private val position: Int, private val selection: ComboMealPresenter) :
    Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val value = p1 as ArrayList<*>
        if (value.size > 0) {
            val queries = AppDatabase.getInstance()
            val locale = Translations.getApplicationId() // the menu tables are keyed by the application id
            val item = value[position] as MenuItem
            selection.menuItem = item
            // The category is looked up only once; the third component of the store lookup is the
            // category id passed to findCategory.
            if (selection.menuCategory == null) {
                val categoryId = queries.getStoreDao()
                    .findByLocaleAndItem(locale, item.id).component3()
                val menuCat = queries.getIngredientDao()
                    .findCategory(locale, categoryId)
                selection.menuCategory = MenuCategoryEntity.run { menuCat.toDomain() }
            }
            if (Translations.getModifierCount(item) > 0) {
                // lastIndex ends as the position of the first selected modifier item. With none
                // selected, it is 0.
                val iterator = androidx.compose.ui.platform.h_2.A(item)
                var index = 0
                var selected = false
                // Example: if the iterator yields items whose isSelected is false, true, true, the
                // loop breaks at index 1 and lastIndex becomes 1.
                while (iterator.hasNext()) {
                    if ((iterator.next() as ModifierItem).attributes.isSelected) {
                        selection.lastIndex = index
                        selected = true
                        break
                    }
                    index++
                }
                selection.lastIndex = if (selected) index else 0
            } else {
                selection.lastIndex = 0
            }
            val components = item.combo[selection.lastIndex].components
            for ((i, component) in components.withIndex()) {
                selection.componentsByIndex[i] = component
            }
            val activity = selection.view as ComboMealActivity
            activity.runOnUiThread(ComboMealUiTask(activity, 0))
        }
        return Unit
    }
}

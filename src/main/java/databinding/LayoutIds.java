/*
 * Maps layout tags of the form "layout/<name>_0" to generated layout resource ids, so a tag can be
 * resolved to its layout. The table is filled once in the static initializer, and this class does
 * not change it afterwards.
 */
package databinding;

import com.jasmisbahrain.android.R;

import java.util.HashMap;

public abstract class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
        // The initial capacity of 10 matches the ten entries put below; adding more only makes the
        // map grow.
        HashMap<String, Integer> hashMap = new HashMap<>(10);
        layoutIds = hashMap;
        hashMap.put("layout/fragment_combo_meal_category_0", R.layout.fragment_combo_meal_category);
        hashMap.put("layout/fragment_combo_meal_category_detail_0", R.layout.fragment_combo_meal_category_detail);
        hashMap.put("layout/fragment_combo_meal_size_0", R.layout.fragment_combo_meal_size);
        hashMap.put("layout/fragment_full_address_0", R.layout.fragment_full_address);
        hashMap.put("layout/item_address_label_0", R.layout.item_address_label);
        hashMap.put("layout/item_address_type_0", R.layout.item_address_type);
        hashMap.put("layout/item_combo_items_0", R.layout.item_combo_items);
        hashMap.put("layout/item_combo_size_0", R.layout.item_combo_size);
        hashMap.put("layout/item_switch_server_0", R.layout.item_switch_server);
        hashMap.put("layout/placeholder_combo_meal_component_item_0", R.layout.placeholder_combo_meal_component_item);
    }
}

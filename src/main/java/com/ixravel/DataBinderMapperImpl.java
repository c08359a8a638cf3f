/*
 * Maps a layout resource id to the data-binding object for an inflated view. A static
 * SparseIntArray turns each of ten R.layout ids into a local constant from 1 to 10. For a single
 * view, getDataBinder checks the view's tag against the exact "layout/<name>_0" string for that
 * layout and builds the paired binding class. A mismatched tag throws, and an unknown layout
 * returns null. collectDependencies adds two more mappers, and convertBrIdToString and getLayoutId
 * look values up in the DataBindingKeys and LayoutIds tables.
 */
package com.ixravel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AddressFormBinding;
import app.binding.AddressLabelItemBindingImpl;
import app.binding.CardIconItemBindingImpl;
import app.binding.FragmentComboMealCategoryDetailBinding;
import app.binding.ItemCardBinding;
import app.binding.ItemDetailBinding;
import app.binding.MenuItemBinding;
import app.binding.ModifierOptionBinding;
import app.binding.ProductItemBinding;
import app.binding.ServerSettingsBinding;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import databinding.DataBindingKeys;
import databinding.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
   * "not a layout of this mapper". A new layout needs a new unused positive constant, a put in the
   * static block and a case in the switch.
   */
  private static final int LAYOUT_FRAGMENTCOMBOMEALCATEGORY = 1;

  private static final int LAYOUT_FRAGMENTCOMBOMEALCATEGORYDETAIL = 2;

  private static final int LAYOUT_FRAGMENTCOMBOMEALSIZE = 3;

  private static final int LAYOUT_FRAGMENTFULLADDRESS = 4;

  private static final int LAYOUT_ITEMADDRESSLABEL = 5;

  private static final int LAYOUT_ITEMADDRESSTYPE = 6;

  private static final int LAYOUT_ITEMCOMBOITEMS = 7;

  private static final int LAYOUT_ITEMCOMBOSIZE = 8;

  private static final int LAYOUT_ITEMSWITCHSERVER = 9;

  private static final int LAYOUT_PLACEHOLDERCOMBOMEALCOMPONENTITEM = 10;

  /**
   * The initial capacity of 10 matches the ten puts below, so filling the table needs no resize.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combo_meal_category, LAYOUT_FRAGMENTCOMBOMEALCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combo_meal_category_detail, LAYOUT_FRAGMENTCOMBOMEALCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_combo_meal_size, LAYOUT_FRAGMENTCOMBOMEALSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_address, LAYOUT_FRAGMENTFULLADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_label, LAYOUT_ITEMADDRESSLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_type, LAYOUT_ITEMADDRESSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_items, LAYOUT_ITEMCOMBOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_combo_size, LAYOUT_ITEMCOMBOSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_switch_server, LAYOUT_ITEMSWITCHSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_combo_meal_component_item, LAYOUT_PLACEHOLDERCOMBOMEALCOMPONENTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any layout id absent from the table yields 0, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so a known layout whose view has no tag fails here
      // for every case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMBOMEALCATEGORY: {
          // Only an exact match on the tag string builds the binding. Any other tag, such as
          // "layout/fragment_combo_meal_category_1", throws an exception that names the layout and
          // the received tag.
          if("layout/fragment_combo_meal_category_0".equals(tag)) {
            return new FragmentComboMealCategoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_combo_meal_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMBOMEALCATEGORYDETAIL: {
          if("layout/fragment_combo_meal_category_detail_0".equals(tag)) {
            return new ItemDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_combo_meal_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMBOMEALSIZE: {
          if("layout/fragment_combo_meal_size_0".equals(tag)) {
            return new ProductItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_combo_meal_size is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLADDRESS: {
          if("layout/fragment_full_address_0".equals(tag)) {
            return new AddressFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSLABEL: {
          if("layout/item_address_label_0".equals(tag)) {
            return new AddressLabelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESSTYPE: {
          if("layout/item_address_type_0".equals(tag)) {
            return new CardIconItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_address_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOITEMS: {
          if("layout/item_combo_items_0".equals(tag)) {
            return new MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOSIZE: {
          if("layout/item_combo_size_0".equals(tag)) {
            return new ModifierOptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSWITCHSERVER: {
          if("layout/item_switch_server_0".equals(tag)) {
            return new ServerSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_switch_server is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEHOLDERCOMBOMEALCOMPONENTITEM: {
          if("layout/placeholder_combo_meal_component_item_0".equals(tag)) {
            return new ItemCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for placeholder_combo_meal_component_item is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for layouts this mapper does not know.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only requires a tag on the first view. No case constructs a binding,
    // so the result is null unless the tag check throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    // The list is sized for its two entries: the base-adapters mapper and the SDK's mapper.
    final List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.beldedor.android.sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up the binding id in the bindingKeys table and casts the entry to String.
    String tmpVal = (String) DataBindingKeys.bindingKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIds.layoutIds.get(tag);
    // A tag missing from LayoutIds yields null, which becomes 0 so that unboxing cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }
}

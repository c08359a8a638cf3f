/*
 * Orders the presenter's lists by an integer mode fixed at construction. compare(Object, Object)
 * casts both arguments according to type and hands them to a typed overload. Modes 0 and 5 take
 * allergens, 1 and 6 ingredients, 2 and 7 modifier items, and 3, 4, 8 and 9 modifier groups. Any
 * other mode treats the arguments as OrderHistory entries and orders them by creation time. The
 * presenter is read only for its enabled flag, which reverses that date order.
 */
package app.order2;

import com.ixravel.solosdk.api.models.objects.Allergen;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.OrderHistory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Sorts menu entries by their display order; the default mode sorts order history
 * entries by creation date.
 */
public final class DisplayOrderComparator
        implements Comparator {

    /**
     * Sorts ascending by subtracting display orders: display orders 2 and 5 give -3, so the first
     * allergen sorts earlier. Both switch branches compute the same value, so the mode does not
     * change the result.
     */
    public final int compare(Allergen allergen, Allergen allergen2) {
        switch (type) {
            default:
                return allergen.getAttributes().getDisplayOrder() -
                        allergen2.getAttributes().getDisplayOrder();

            case 0:
                return allergen.getAttributes().getDisplayOrder() -
                        allergen2.getAttributes().getDisplayOrder();
        }
    }

    /**
     * Sorts ascending by display order in the same way as allergens, and gives the same result in
     * every mode.
     */
    public final int compare(Ingredient ingredient, Ingredient ingredient2) {
        switch (type) {
            default:
                return ingredient.getAttributes().getDisplayOrder() -
                        ingredient2.getAttributes().getDisplayOrder();

            case 1:
                return ingredient.getAttributes().getDisplayOrder() -
                        ingredient2.getAttributes().getDisplayOrder();
        }
    }

    /**
     * Every mode reaches the same subtraction, so groups are always sorted ascending by display
     * order.
     */
    public final int compare(ModifierGroup modifiergroup, ModifierGroup modifiergroup2) {
        switch (type) {
            case 3:
            case 4:
            case 8:
            default:
                return modifiergroup.getAttributes().getDisplayOrder() -
                        modifiergroup2.getAttributes().getDisplayOrder();
        }
    }

    /**
     * Sorts ascending by display order, and gives the same result in every mode.
     */
    public final int compare(ModifierItem modifieritem, ModifierItem modifieritem2) {
        switch (type) {
            default:
                return modifieritem.getAttributes().getDisplayOrder() -
                        modifieritem2.getAttributes().getDisplayOrder();

            case 2:
                return modifieritem.getAttributes().getDisplayOrder() -
                        modifieritem2.getAttributes().getDisplayOrder();
        }
    }

    /**
     * This is the entry point a sort calls. A mode outside 0 to 9 falls to the date comparison,
     * and objects that do not match the mode's cast throw ClassCastException.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        switch (type) {
            default:
                OrderHistory orderhistory = (OrderHistory) obj;
                OrderHistory orderhistory1 = (OrderHistory) obj2;
                Date date;
                Date date1;
                int i;
                try {
                    // The formatter is built anew on each call. DateFormat.parse(String) may stop
                    // before the end of the text, so characters after the seconds field do not
                    // cause a parse failure.
                    DateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                    // Both timestamps are read as GMT+0 rather than in the device's default zone.
                    simpledateformat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    date = simpledateformat.parse(orderhistory.getCreatedAt());
                    date1 = simpledateformat.parse(orderhistory1.getCreatedAt());
                    // When the presenter's enabled flag is set, the operands are swapped so later
                    // orders sort first; otherwise earlier orders sort first.
                    if (parent.enabled)
                        i = date1.compareTo(date);
                    else
                        i = date.compareTo(date1);
                } catch (ParseException parseexception) {
                    // If either timestamp fails to parse, the stack trace is printed and the pair
                    // counts as equal, which leaves their relative order to the sort.
                    parseexception.printStackTrace();
                    return 0;
                }
                return i;

            case 0:
                return compare((Allergen) obj, (Allergen) obj2);

            case 1:
                return compare((Ingredient) obj, (Ingredient) obj2);

            case 2:
                return compare((ModifierItem) obj, (ModifierItem) obj2);

            case 3:
                return compare((ModifierGroup) obj, (ModifierGroup) obj2);

            case 4:
                return compare((ModifierGroup) obj, (ModifierGroup) obj2);

            case 5:
                return compare((Allergen) obj, (Allergen) obj2);

            case 6:
                return compare((Ingredient) obj, (Ingredient) obj2);

            case 7:
                return compare((ModifierItem) obj, (ModifierItem) obj2);

            case 8:
                return compare((ModifierGroup) obj, (ModifierGroup) obj2);

            case 9:
                return compare((ModifierGroup) obj, (ModifierGroup) obj2);
        }
    }

    /**
     * Mode that chooses which cast and comparison compare(Object, Object) applies.
     */
    public final int type;
    /**
     * Presenter whose enabled flag reverses the date ordering in the default mode.
     */
    public final OrderPresenter parent;

    public DisplayOrderComparator(OrderPresenter orderpresenter, int i) {
        super();
        type = i;
        parent = orderpresenter;
    }
}

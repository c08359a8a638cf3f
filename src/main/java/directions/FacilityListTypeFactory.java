package directions;

/** Builds the cart's directions; mask bit 32 leaves fromUpsell at its default, false. */
public final class FacilityListTypeFactory {
    private FacilityListTypeFactory() {
    }

    public static FacilityListType actionFor(String menuItemId, int cartMenuItemPosition, boolean isPromo, boolean isEdit, int mask) {
        return new FacilityListType(menuItemId, cartMenuItemPosition, isPromo, isEdit, false);
    }
}

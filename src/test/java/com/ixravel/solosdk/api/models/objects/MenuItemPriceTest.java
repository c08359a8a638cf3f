package com.ixravel.solosdk.api.models.objects;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** A menu item's price for a store comes from its location prices, else its own price. */
public class MenuItemPriceTest {

    @Test
    public void priceForStoreKey() {
        MenuItem item = new MenuItem();
        item.setPrice(10.0);
        item.setPrices(Arrays.asList(new LocationPrice(7, 12.5, "tmpl-a"), new LocationPrice(9, 8.0, "")));

        assertEquals(12.5, item.getPrice("7"), 0.0);
        assertEquals(12.5, item.getPrice("tmpl-a"), 0.0);
        assertEquals(8.0, item.getPrice("9"), 0.0);
        assertEquals(10.0, item.getPrice("3"), 0.0);
        assertEquals(10.0, item.getPrice((String) null), 0.0);
    }
}

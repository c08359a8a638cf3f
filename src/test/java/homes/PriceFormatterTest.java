package homes;

import static org.junit.Assert.assertEquals;


import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CurrencyFormat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.cart.AppHelper;
import app.cart.AppSessionStore;
import formatting.PriceFormatter;

/** Prices follow the concept's currency, format and decimals; digits follow the app's language. */
@RunWith(testing.AppTestRunner.class)
public class PriceFormatterTest {
    private Concept concept;

    @After
    public void reset() {
        // The session singletons are static: leave none of this test's behind.
        AppSessionStore.instance = null;
        AppHelper.instance = new AppHelper();
    }

    @Before
    public void session() {
        AppSessionStore store = new AppSessionStore();
        store.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("Cache", 0);
        AppSessionStore.instance = store;
        concept = new Concept();
        concept.setCurrencySymbol("BD");
        concept.setCurrencyCode("BHD");
        concept.setDecimalPlaces(3);
    }

    @Test
    public void formatsInTheConceptsCurrency() {
        concept.setCurrencyFormat(CurrencyFormat.currencySymbolAmount);
        AppSessionStore.getInstance().setConcept(concept);
        assertEquals("BD 2.500", PriceFormatter.formatPrice(2.5).toString());

        concept.setCurrencyFormat(CurrencyFormat.amountCurrencyCode);
        AppSessionStore.getInstance().setConcept(concept);
        assertEquals("1.250 BHD", PriceFormatter.format(1.25));
        assertEquals("-0.750 BHD", PriceFormatter.formatSignedPrice(0.75, true, true, true).toString());
        // Without decimals a whole amount loses them, a fraction keeps them.
        assertEquals("3 BHD", PriceFormatter.instance.formatPrice(3.0, true, false).toString());
        assertEquals("3.100", PriceFormatter.formatAmount(3.1));
    }

    @Test
    public void digitsShownInArabicAndSentInAscii() {
        AppHelper.getInstance().setLanguage("ar");
        assertEquals("\u0661\u0662:\u0660\u0665", PriceFormatter.localizeDigits("12:05"));
        assertEquals("97312345678", PriceFormatter.normalizeForRequest("\u0669\u0667\u0663\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668"));
        AppHelper.getInstance().setLanguage("en");
        assertEquals("12:05", PriceFormatter.localizeDigits("12:05"));
    }
}

package config;

import android.os.Bundle;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AppConstants {
    /**
     * These public mutable flags start false, because no initializer sets them.
     */
    public static boolean pending;
    public static boolean enabled;
    public static String lastCardType;
    public static String lastCardLabel;
    public static Bundle saved_extras;
    /** Where an app link to the cart leads ("cart"). */
    public static String deepLinkTarget;
    /** The opening app link's parameters, logged with each add to cart. */
    public static Bundle savedExtras;
    public static final String IMAGE_TEXT;

    static {
        Set<String> allowedNetworks = new LinkedHashSet<>();
        allowedNetworks.add("VISA");
        allowedNetworks.add("MASTER");
        // The card fields start as empty strings, not null. saved_extras stays null until
        // something assigns it.
        lastCardType = "";
        lastCardLabel = "";
        saved_extras = null;
        IMAGE_TEXT = "image_text";
    }
}

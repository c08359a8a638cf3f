package phenotype;

/**
 * Flag constants; value is read to load the class before the context is looked up.
 */
public final class Flags {
    public static final int value = 0;

    private Flags() {
    }
}

package phenotype;

import supplier.DefaultSupplier;

/**
 * Where the flag context is kept: the lock guarding it and the supplier installed on first use.
 */
public final class ContextHolder {
    public static final Object lock = new Object();
    public static volatile DefaultSupplier supplier;

    private ContextHolder() {
    }
}

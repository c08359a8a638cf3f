/*
 * Class initialization calls RuntimeChecks.lazyOf with LazyInitializer arguments 4, 1, 2 and 3 in
 * that order, keeps only the results for 1 and 2 as primary and secondary, and reads
 * DialogButtonListener.value before the last call.
 */
package app.registry;

import handlers.DialogButtonListener;

import initializers.LazyInitializer;

import app.checks.RuntimeChecks;

import wrappers.CallbackWrapper;

public abstract class RegistryConstants {

    public static final CallbackWrapper primary;

    public static final CallbackWrapper secondary;

    static {
        RuntimeChecks.lazyOf(new LazyInitializer(4));
        primary = RuntimeChecks.lazyOf(new LazyInitializer(1));
        secondary = RuntimeChecks.lazyOf(new LazyInitializer(2));
        int value = DialogButtonListener.value;
        RuntimeChecks.lazyOf(new LazyInitializer(3));
    }
}

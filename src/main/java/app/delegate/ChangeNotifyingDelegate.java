/*
 * Holds one property value and runs a callback only when a write actually changes that value.
 */
package app.delegate;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

/**
 * Property delegate that stores a value and runs a callback
 * whenever a different value is set.
 */
public final class ChangeNotifyingDelegate implements ReadWriteProperty<Object, Object> {
    public Object value;
    public final Function0 onChange;

    public ChangeNotifyingDelegate(Object initialValue, Function0 onChange) {
        this.value = initialValue;
        this.onChange = onChange;
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // Intrinsics.areEqual is a null-safe equals, so writing null over null, or an equal
        // object, skips both the store and the callback.
        boolean changed = !Intrinsics.areEqual(this.value, value);
        if (changed) {
            // The new value is stored before the callback runs, so a callback that reads the
            // property through getValue already sees it.
            this.value = value;
            onChange.invoke();
        }
    }
}

/*
 * Holds a mutable CompleteListener module, which is null until something assigns it.
 */
package app.rentato;

import listeners.CompleteListener;

public final class ModuleHolder {

    public CompleteListener module;
}

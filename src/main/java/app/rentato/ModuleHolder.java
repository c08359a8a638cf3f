package app.rentato;

import modules.CompleteListener;

public final class ModuleHolder {

    /**
     * Mutable and null until a caller assigns it.
     */
    public CompleteListener module;
}

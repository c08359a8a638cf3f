/*
 * Subclass of e0_2 whose only constructor passes 0 to the superclass constructor.
 */
package app.contract;

import app.ui.e0_2;

public final class AppContractHolder extends e0_2 {

    public AppContractHolder() {
        super(0);
    }
}

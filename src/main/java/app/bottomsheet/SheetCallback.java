/*
 * Callbacks a sheet uses to report being shown and state transitions.
 */
package app.bottomsheet;

import android.view.View;

public interface SheetCallback {
    void onSheetShown(View view);
    void onSheetStateChanged(View view, SheetState previousState, SheetState newState);
}

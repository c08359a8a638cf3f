/*
 * Receives the chosen car maker with a fragment string, and closing.
 */
package app.elvetro.dialog;

import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;

public interface CarMakerCallback {
    void onCarMakerSelected(CarMaker carMaker,String fragment);
    void onClose();
}

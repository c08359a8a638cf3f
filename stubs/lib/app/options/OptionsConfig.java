// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package app.options;

import k6.a_2;
import k6.j_2;
import k6.o_2;
import k6.y_2;

/** The QR drawing options: padding (a), shapes (c), colours (e), logo (f), background (g). */
public final class OptionsConfig {
    public float a;
    public y_2 c = new y_2(null, null, null, false);
    public j_2 e = new j_2(null, null);
    public o_2 f = new o_2(null, 0.0f, null, null);
    public a_2 g = new a_2(null, null, null);
}

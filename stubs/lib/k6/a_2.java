// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

import android.graphics.drawable.Drawable;

/** The QR background: a drawable, its scale and a colour. */
public final class a_2 {
    public final Drawable a;
    public final Object b;
    public final Object c;

    public a_2(Drawable a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}

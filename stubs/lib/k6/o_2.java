// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

import android.graphics.drawable.Drawable;

/** The QR logo: drawable, size, padding, shape. a(...) copies it, the mask's set bits keeping the old values. */
public final class o_2 {
    public final Drawable a;
    public final float b;
    public final q_2 c;
    public final s_2 d;

    public o_2(Drawable a, float b, q_2 c, s_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static o_2 a(o_2 old, Drawable drawable, float size, q_2 padding, s_2 shape, int mask) {
        return new o_2((mask & 1) != 0 ? old.a : drawable, (mask & 2) != 0 ? old.b : size,
                (mask & 4) != 0 ? old.c : padding, (mask & 8) != 0 ? old.d : shape);
    }
}

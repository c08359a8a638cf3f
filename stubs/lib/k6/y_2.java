// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

/** The QR shapes: dark pixels, frame, ball. a(...) copies them, the mask's set bits keeping the old values. */
public final class y_2 {
    public final v a;
    public final d_2 b;
    public final m_2 c;
    public final boolean d;

    public y_2(v a, d_2 b, m_2 c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public static y_2 a(y_2 old, v pixel, d_2 frame, m_2 ball, boolean centralSymmetry, int mask) {
        return new y_2((mask & 1) != 0 ? old.a : pixel, (mask & 2) != 0 ? old.b : frame,
                (mask & 4) != 0 ? old.c : ball, (mask & 8) != 0 ? old.d : centralSymmetry);
    }
}

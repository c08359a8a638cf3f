// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

/** The QR colours: dark and light. a(...) copies them, the mask's set bits keeping the old values. */
public final class j_2 {
    public final f_2 a;
    public final f_2 b;

    public j_2(f_2 a, f_2 b) {
        this.a = a;
        this.b = b;
    }

    public static j_2 a(j_2 old, f_2 dark, f_2 light, int mask) {
        return new j_2((mask & 1) != 0 ? old.a : dark, (mask & 2) != 0 ? old.b : light);
    }
}

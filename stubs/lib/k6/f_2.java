// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

/** A solid colour. */
public final class f_2 {
    public final int a;

    public f_2(int a) {
        this.a = a;
    }
}

// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

/** The logo's shape; a is the default. */
public final class s_2 {
    public static final s_2 a = new s_2();
}

// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package app.params;

/** The text a QR code carries. */
public final class OptionsParams {
    public final String a;

    public OptionsParams(String a) {
        this.a = a;
    }
}

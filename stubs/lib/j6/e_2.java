// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package j6;

import app.options.OptionsConfig;

/** The shapes scope over the QR options. */
public final class e_2 {
    public final OptionsConfig a;
    public final boolean b;

    public e_2(OptionsConfig a, boolean b) {
        this.a = a;
        this.b = b;
    }
}

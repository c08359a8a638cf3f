// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package j6;

import app.options.OptionsConfig;

/** A builder scope over the QR options. */
public final class b_2 {
    public final OptionsConfig a;

    public b_2(OptionsConfig a) {
        this.a = a;
    }
}

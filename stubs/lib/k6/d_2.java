// Stand-in for the custom QR code generator library (QrData / QrVectorOptions / QrCodeDrawable, obfuscated names kept), not served by the registry.
package k6;

/** A module shape of the QR code. */
public final class d_2 {
}

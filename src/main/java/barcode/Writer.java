/*
 * Contract for encoding a string in a given BarcodeFormat, guided by hints, into an EncodedResult.
 */
package barcode;

import java.util.EnumMap;

import matrix.EncodedResult;

public interface Writer {
    EncodedResult encode(String contents, BarcodeFormat format, EnumMap hints);
}

/*
 * Turns a digit string into the bar and space modules of an EAN-13, EAN-8 or UPC-E symbol, the
 * variant fixed by the format passed to the constructor. encode first appends or checks the
 * trailing check digit through UpcEanUtil, then runs checkNumeric, then writes the start guard,
 * the digit patterns and the closing pattern into a boolean array of fixed width. The return value
 * of each appendPattern call advances the write position. getSupportedFormats reports the one
 * BarcodeFormat that matches the same format value.
 */
package barcode2;

import barcode.BarcodeFormat;
import barcode.SharedStacklessException;
import translation.Translations;

import java.util.Collections;
import java.util.Set;

public final class ProductCodeWriter extends EanWriter {

    /** Barcode type: 0 for EAN-13, 1 for EAN-8, any other value for UPC-E. */
    public final int format;

    public ProductCodeWriter(int format) {
        this.format = format;
    }

    @Override
    public final boolean[] encode(String contents) {
        switch(format) {
            // The default label is listed first but still only catches formats other than 0 and 1,
            // so UPC-E is the fallback for any other value.
            default:
                int length = contents.length();
                if (length == 7) {
                    // No check digit present, calculate it and add it
                    try {
                        // A 7-digit UPC-E string gets its check digit from the form returned by
                        // expandUpcE, not from the 7 digits themselves. The digit is appended, so
                        // the rest of the branch always sees 8 characters.
                        contents += UpcEanUtil.computeChecksum(UpcETables.expandUpcE(contents));
                    } catch (SharedStacklessException ise) {
                        throw new IllegalArgumentException(ise);
                    }
                } else if (length != 8) {
                    throw new IllegalArgumentException(Translations.format("Requested contents should be 7 or 8 digits long, but got ", length));
                } else {
                    // Verify if check digit is correct
                    try {
                        // The 8-digit case also validates against the expanded form. A non-digit
                        // makes the checksum code throw SharedStacklessException, which is
                        // reported as "Illegal contents".
                        if (!UpcEanUtil.isValidChecksum(UpcETables.expandUpcE(contents))) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (SharedStacklessException sse) {
                        throw new IllegalArgumentException("Illegal contents");
                    }
                }

                checkNumeric(contents);

                int firstDigit = Character.digit(contents.charAt(0), 10);
                // UPC-E accepts only number systems 0 and 1. The same digit selects the row of
                // PARITY_PATTERNS.
                if (firstDigit != 0 && firstDigit != 1) {
                    throw new IllegalArgumentException("Number system must be 0 or 1");
                }

                int checkDigit = Character.digit(contents.charAt(7), 10);
                // The number system and the check digit are not drawn as digits. Together they
                // pick a parity mask that decides, for each of the six middle digits, whether its
                // pattern is used as is or reversed.
                int parities = UpcETables.PARITY_PATTERNS[firstDigit][checkDigit];
                // The array holds 3 modules for the start guard, plus 6 digits of 7 modules each,
                // plus 6 for the end pattern, giving 51; every lPatterns row sums to 7.
                boolean[] result = new boolean[51];
                int pos = appendPattern(result, 0, UpcEanUtil.guardPattern, true);

                for (int i = 1; i <= 6; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    // Digit i reads bit 6 - i of the mask, so i = 1 tests bit 5 and i = 6 tests
                    // bit 0. A set bit adds 10, which moves the lookup into the reversed half of
                    // lgPatterns; for example, digit 3 becomes entry 13, {1, 1, 4, 1}.
                    if (((parities >> (6 - i)) & 1) == 1) {
                        digit += 10;
                    }
                    pos += appendPattern(result, pos, UpcEanUtil.lgPatterns[digit], false);
                }

                appendPattern(result, pos, UpcEanUtil.upceEndPattern, false);
                return result;

            case 1:
                length = contents.length();
                if (length == 7) {
                    // No check digit present, calculate it and add it
                    try {
                        // EAN-8 checksums the 7 digits directly. For "9638507": (7+5+3+9)×3 +
                        // (0+8+6) = 86, and (1000 - 86) % 10 = 4, giving "96385074".
                        contents += UpcEanUtil.computeChecksum(contents);
                    } catch (SharedStacklessException ise) {
                        throw new IllegalArgumentException(ise);
                    }
                } else if (length != 8) {
                    throw new IllegalArgumentException(Translations.format("Requested contents should be 7 or 8 digits long, but got ", length));
                } else {
                    // Verify if check digit is correct
                    try {
                        if (!UpcEanUtil.isValidChecksum(contents)) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (SharedStacklessException sse) {
                        throw new IllegalArgumentException("Illegal contents");
                    }
                }

                checkNumeric(contents);

                // 3 + 4×7 + 5 for the middle pattern + 4×7 + 3 = 67 modules.
                result = new boolean[67];
                pos = appendPattern(result, 0, UpcEanUtil.guardPattern, true);

                for (int i = 0; i <= 3; i++) {
                    firstDigit = Character.digit(contents.charAt(i), 10);
                    pos += appendPattern(result, pos, UpcEanUtil.lPatterns[firstDigit], false);
                }

                pos += appendPattern(result, pos, UpcEanUtil.middlePattern, false);

                for (int i = 4; i <= 7; i++) {
                    firstDigit = Character.digit(contents.charAt(i), 10);
                    // The right half reuses the lPatterns widths but passes true as the
                    // starting-colour flag, as the guards do, where the left half passes false.
                    pos += appendPattern(result, pos, UpcEanUtil.lPatterns[firstDigit], true);

                }

                appendPattern(result, pos, UpcEanUtil.guardPattern, true);

                return result;

            case 0:
                length = contents.length();
                if (length == 12) {
                    // No check digit present, calculate it and add it
                    try {
                        contents += UpcEanUtil.computeChecksum(contents);
                    } catch (SharedStacklessException ise) {
                        throw new IllegalArgumentException(ise);
                    }
                } else if (length != 13) {
                    throw new IllegalArgumentException(Translations.format("Requested contents should be 12 or 13 digits long, but got ", length));
                } else {
                    // Verify if check digit is correct
                    try {
                        if (!UpcEanUtil.isValidChecksum(contents)) {
                            throw new IllegalArgumentException("Contents do not pass checksum");
                        }
                    } catch (SharedStacklessException sse) {
                        throw new IllegalArgumentException("Illegal contents");
                    }
                }

                checkNumeric(contents);

                firstDigit = Character.digit(contents.charAt(0), 10);
                // In EAN-13 the first digit is never drawn. It only selects the parity mask for
                // digits 1 to 6, which is read bit by bit as in the UPC-E branch.
                parities = UpcETables.FIRST_DIGIT_PARITY[firstDigit];
                // 3 + 6×7 + 5 + 6×7 + 3 = 95 modules.
                result = new boolean[95];
                pos = appendPattern(result, 0, UpcEanUtil.guardPattern, true);

                for (int i = 1; i <= 6; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    if (((parities >> (6 - i)) & 1) == 1) {
                        digit += 10;
                    }
                    pos += appendPattern(result, pos, UpcEanUtil.lgPatterns[digit], false);
                }

                pos += appendPattern(result, pos, UpcEanUtil.middlePattern, false);

                for (int i = 7; i <= 12; i++) {
                    int digit = Character.digit(contents.charAt(i), 10);
                    pos += appendPattern(result, pos, UpcEanUtil.lPatterns[digit], true);
                }
                appendPattern(result, pos, UpcEanUtil.guardPattern, true);

                return result;

        }
    }

    @Override
    public final Set getSupportedFormats() {
        // Uses the same mapping as encode: 1 is EAN-8, 0 is EAN-13 and anything else is UPC-E.
        switch(format) {
            case 1:
                return Collections.singleton(BarcodeFormat.EAN_8);
            case 0:
                return Collections.singleton(BarcodeFormat.EAN_13);
            default:
                return Collections.singleton(BarcodeFormat.UPC_E);
        }
    }
}

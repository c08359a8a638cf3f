/*
 * Builds the Base64 lookup tables once, when the class loads. One holds the 64-character alphabet
 * in order; the other is its reverse, mapping an ASCII code to its 6-bit value.
 */
package util.base64;

public abstract class Base64Tables {

    public static final char[] encodeTable;

    static {
        encodeTable = new char[64];

        char ch;
        int j = 0;

        // Filled in order: A to Z take slots 0 to 25, a to z take 26 to 51, and 0 to 9 take 52 to
        // 61.
        for (ch = 'A'; ch <= 'Z'; ch++) {
            encodeTable[j++] = ch;
        }

        for (ch = 'a'; ch <= 'z'; ch++) {
            encodeTable[j++] = ch;
        }

        for (ch = '0'; ch <= '9'; ch++) {
            encodeTable[j++] = ch;
        }

        encodeTable[j++] = '+';
        encodeTable[j] = '/';
    }

    public static final byte[] decodeTable;

    static {
        // 128 entries cover the ASCII range, so a character code above 127 falls outside the
        // table.
        decodeTable = new byte[128];

        int i;
        for (i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = (byte) 0xFF; // invalid decode
        }

        // Static blocks run in order, so encodeTable is complete here. 'A' maps to 0, 'a' to 26,
        // '0' to 52, '+' to 62 and '/' to 63.
        for (i = 0; i < 64; i++) {
            decodeTable[encodeTable[i]] = (byte) i;
        }
    }

}

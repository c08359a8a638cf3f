/*
 * Converts between bytes and Base64 text using the standard alphabet with '=' padding. The static
 * block builds the encoding alphabet and a reverse table for ASCII characters, in which '-' and
 * '_' decode like '+' and '/'. encode works on 3-byte groups, encodeString applies it to UTF-8
 * text, and decode rejects input whose length is not a multiple of 4 or that contains characters
 * outside the table.
 */
package app.crypto;

import java.nio.charset.Charset;

public abstract class Base64 {
	static public final char[] ALPHABET;

	/**
	 * Indexed by ASCII code; -1 marks a character that is not valid Base64.
	 */
	static public final byte[] DECODE_TABLE;

	static {
		System.getProperty("line.separator");

		// encoding alphabet
		ALPHABET = new char[64];
		char c = 0;
		for (c = 'A'; c <= 'Z'; c = (char) (c + 1)) ALPHABET[c - 'A'] = c;
		for (c = 'a'; c <= 'z'; c = (char) (c + 1)) ALPHABET[26 + c - 'a'] = c;
		for (c = '0'; c <= '9'; c = (char) (c + 1)) ALPHABET[52 + c - '0'] = c;
		ALPHABET[ALPHABET.length - 2] = '+';
		ALPHABET[ALPHABET.length - 1] = '/';

		// decoding table
		DECODE_TABLE = new byte[128];
		for (int i = 0; i < DECODE_TABLE.length; i++) DECODE_TABLE[i] = -1;
		for (int i = 0; i < ALPHABET.length; i++) DECODE_TABLE[ALPHABET[i]] = (byte) i;
		// Lets URL-safe input decode to the same values as the standard symbols.
		DECODE_TABLE['-'] = DECODE_TABLE['+'];
		DECODE_TABLE['_'] = DECODE_TABLE['/'];
	}

	static public char[] encode(final byte[] in, final int iLen) {
		// For iLen 4: oDataLen is (16+2)/3 = 6 and oLen is (6/3)*4 = 8, so the output has six data
		// characters followed by "==".
		final int oDataLen = (iLen * 4 + 2) / 3; // Output length without padding
		final int oLen = ((iLen + 2) / 3) * 4; // Output length including padding
		final char[] out = new char[oLen];
		int ip = 0;
		int op = 0;
		while (ip < iLen) {
			final int i0 = in[ip++] & 0xff;
			// Missing trailing bytes count as zero; only the oDataLen check below decides whether
			// their positions print as '='.
			final int i1 = ip < iLen ? in[ip++] & 0xff : 0;
			final int i2 = ip < iLen ? in[ip++] & 0xff : 0;
			final int o0 = i0 >>> 2;
			final int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			final int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
			final int o3 = i2 & 0x3F;
			out[op++] = ALPHABET[o0];
			out[op++] = ALPHABET[o1];
			out[op] = op < oDataLen ? ALPHABET[o2] : '=';
			out[++op] = op < oDataLen ? ALPHABET[o3] : '=';
			op++;
		}
		return out;
	}

	static public String encodeString(final String s) {
		// Always encodes the text as UTF-8, so the result does not depend on the platform charset.
		final byte[] in = s.getBytes(Charset.forName("UTF-8"));
		return new String(encode(in, in.length));
	}

	static public byte[] decode(final String s) {
		char data[] = s.toCharArray();

		int len = data.length;

		if (len % 4 != 0) {
			throw new IllegalArgumentException(
					"Length of Base64 encoded input string is not a multiple of 4.");
		}

		// Padding is stripped before sizing the output; an '=' anywhere else maps to -1 and is
		// rejected below.
		while (len > 0 && data[len - 1] == '=') {
			len--;
		}

		// A 4-character input with one '=' has len 3, so len34 is 9/4 = 2 output bytes. Empty
		// input yields an empty array.
		final int len34 = len * 3 / 4;
		final byte[] out = new byte[len34];
		int outIndex = 0;

		int i = 0;
		while (i < len) {
			final char c0 = data[i++];
			final char c1 = data[i++];
			// Characters beyond the stripped length are read as 'A', which decodes to zero and
			// adds no bits.
			final char c2 = i < len ? data[i++] : 'A';
			final char c3 = i < len ? data[i++] : 'A';

			// Characters above 127 are rejected first, because DECODE_TABLE only covers indices 0
			// to 127.
			if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127) {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}

			final byte b0 = DECODE_TABLE[c0];
			final byte b1 = DECODE_TABLE[c1];
			final byte b2 = DECODE_TABLE[c2];
			final byte b3 = DECODE_TABLE[c3];

			if (b0 < 0 || b1 < 0 || b2 < 0 || b3 < 0) {
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}

			final int o0 = (b0 << 2) | (b1 >>> 4);
			final int o1 = ((b1 & 0xf) << 4) | (b2 >>> 2);
			final int o2 = ((b2 & 3) << 6) | b3;
			out[outIndex++] = (byte) o0;
			// Writes o1 and o2 only while room remains, so partial final groups emit one or two
			// bytes.
			if (outIndex < len34) {
				out[outIndex++] = (byte) o1;
			}
			if (outIndex < len34) {
				out[outIndex++] = (byte) o2;
			}
		}
		return out;
	}
}

package encoding;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

/**
 * The state of one Data Matrix high-level encoding: the message, the position in it, the
 * codewords written so far, the mode to switch to and the symbol size chosen for the codewords.
 */
public class EncodeState {
    public final String message;
    public int position;
    public int newMode = -1;
    public int skipAtEnd;
    public final StringBuilder codewords;
    public SymbolSize symbolInfo;

    public EncodeState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public char currentChar() {
        return message.charAt(position);
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return position < message.length() - skipAtEnd;
    }

    /** Picks the smallest symbol that holds len data codewords, keeping a big enough one. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo == null || len > symbolInfo.dataCapacity) {
            symbolInfo = new SymbolSize(SymbolInfo.lookup(len).getDataCapacity());
        }
    }

    /** A symbol size by its data capacity in codewords. */
    public static final class SymbolSize {
        public final int dataCapacity;

        public SymbolSize(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }
    }
}

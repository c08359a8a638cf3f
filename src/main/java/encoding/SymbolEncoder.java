package encoding;

/**
 * One Data Matrix encodation mode: encodes characters from the state's position on, then says
 * which mode comes next in newMode.
 */
public interface SymbolEncoder {
    void encodeData(EncodeState context);
}

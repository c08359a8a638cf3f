package com.google.zxing.datamatrix.encoder;

/**
 * Opens ZXing's package-private HighLevelEncoder.lookAheadTest (the Data Matrix mode choice) to
 * the encoders that SdkHelper holds.
 */
public final class LookAhead {
    private LookAhead() {
    }

    public static int lookAheadTest(CharSequence message, int startPos, int currentMode) {
        return HighLevelEncoder.lookAheadTest(message, startPos, currentMode);
    }
}

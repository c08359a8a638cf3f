package dispatch;

import flatbuffer.FlatTable;

/**
 * Metadata of one emoji: its flat-buffer table and whether the system font has its glyph
 * (glyphState bits 0-1: 0 unknown, 1 no glyph, 2 has glyph).
 */
public class Mode {
    public int glyphState;
    public final FlatTable table;

    public Mode(FlatTable table) {
        this.table = table;
    }

    public FlatTable table() {
        return table;
    }
}

package flatbuffer;

import java.nio.ByteBuffer;

/**
 * A table in a flat buffer: its buffer, its position, and the offsets of its fields.
 */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    /** Offset of the field at vtableOffset relative to the table, or 0 when the field is absent. */
    public int offset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}

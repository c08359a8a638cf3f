package w5;

import java.util.List;

/**
 * A media codec: its name and the types it handles.
 */
public final class CodecInfoItem {
    public final String name;
    public final List<String> items;

    public CodecInfoItem(String name, List<String> items) {
        this.name = name;
        this.items = items;
    }
}

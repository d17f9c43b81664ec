package entries;

import java.nio.ByteBuffer;

/** A reusable parser entry: the block it reads and the data it found; RecyclePool clears both. */
public final class RecyclableEntry {
    public ByteBuffer block;
    public Object payload;

    public RecyclableEntry setData(ByteBuffer block) {
        this.block = block;
        this.payload = null;
        return this;
    }
}

package buffers;

import java.util.ArrayList;
import java.util.List;

/** Reusable byte arrays: get hands out one at least as large as asked, put takes it back. */
public final class ByteArrayPool {
    public final int maxArrays;
    private final List<byte[]> arrays = new ArrayList<>();

    public ByteArrayPool(int maxArrays) {
        this.maxArrays = maxArrays;
    }

    public synchronized Object get(int size, Class type) {
        for (int i = 0; i < arrays.size(); i++) {
            if (arrays.get(i).length >= size) return arrays.remove(i);
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        if (arrays.size() < maxArrays) arrays.add((byte[]) array);
    }
}

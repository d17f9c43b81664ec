package load;

import java.io.File;

/** Writes data (for example a stream) into a cache file; true when it was written whole. */
public interface ResourceEncoder {
    boolean encodeStreamToFile(Object data, File file, Options options);
}

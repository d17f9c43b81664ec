/*
 * Maps an int index to the File stored at that position in the held list, casting each element on
 * the way out.
 */
package app.statuses;

import java.io.File;
import java.util.ArrayList;
import java.util.function.IntFunction;

public final class FileListMapper implements IntFunction {
    public final ArrayList files;

    @Override
    public final Object apply(int index) {
        return (File) files.get(index);
    }

    public FileListMapper(ArrayList files) {
        this.files = files;
    }
}

/*
 * Holds a folder's title and path, with an untyped item list that starts empty and stays mutable
 * because only the reference is final.
 */
package app.folder;

import java.util.ArrayList;

public final class FolderInfo {
    public final String title;
    public final String path;
    public final ArrayList items = new ArrayList<>();

    public FolderInfo(String title, String path) {
        this.title = title;

        this.path = path;
    }
}

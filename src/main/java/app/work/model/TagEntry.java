/*
 * Immutable tag and value pair; tag must be non-null, while value may be null.
 */
package app.work.model;

public final class TagEntry {
    public final String tag;
    public final String value;

    public TagEntry(String tag, String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.value = value;
    }
}

// Stand-in for MaterialDrawableBuilder.IconValue: the icons the app shows, each with the
// glyph drawn for it.
package net.steamcrafted.materialiconlib;

public enum IconValue {
    // repeat all
    REPEAT("\u21BB"),
    // repeat one
    REPEAT_ONCE("\u21BB1"),
    // repeat off
    REPEAT_OFF("\u2192"),
    // shuffle
    SHUFFLE("\u21C4"),
    // volume off
    VOLUME_OFF("\u2715"),
    // volume high
    VOLUME_HIGH("\u266A");

    public final String glyph;

    IconValue(String glyph) {
        this.glyph = glyph;
    }
}

// Stand-in for MaterialDrawableBuilder.IconValue (renamed): the icons the app shows, each with the
// glyph drawn for it.
package net.steamcrafted.materialiconlib;

public enum Ahx_2 {
    // repeat all
    cOC("\u21BB"),
    // repeat one
    COZ("\u21BB1"),
    // repeat off
    COX("\u2192"),
    // shuffle
    nJF("\u21C4"),
    // volume off
    nJR("\u2715"),
    // volume high
    NJE("\u266A");

    public final String glyph;

    Ahx_2(String glyph) {
        this.glyph = glyph;
    }
}

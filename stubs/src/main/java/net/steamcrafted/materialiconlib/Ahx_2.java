// Stand-in for MaterialDrawableBuilder.IconValue (renamed): the icons the app shows, each with the
// glyph drawn for it and the name a layout's app:materialIcon uses.
package net.steamcrafted.materialiconlib;

public enum Ahx_2 {
    // repeat all
    cOC("repeat", "\u21BB"),
    // repeat one
    COZ("repeat_once", "\u21BB1"),
    // repeat off
    COX("repeat_off", "\u2192"),
    // shuffle
    nJF("shuffle", "\u21C4"),
    // volume off
    nJR("volume_off", "\u2715"),
    // volume high
    NJE("volume_high", "\u266A");

    public final String iconName;
    public final String glyph;

    Ahx_2(String iconName, String glyph) {
        this.iconName = iconName;
        this.glyph = glyph;
    }

    public static Ahx_2 byName(String name) {
        for (Ahx_2 icon : values()) {
            if (icon.iconName.equalsIgnoreCase(name) || icon.name().equals(name)) {
                return icon;
            }
        }
        return null;
    }
}

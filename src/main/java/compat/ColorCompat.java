package compat;

/** The same colour helper as util.ColorCompat, under the player's name. */
public class ColorCompat extends util.ColorCompat {
}

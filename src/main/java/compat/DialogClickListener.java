package compat;

/** The same colour helper as util.DialogClickListener, under the player's name. */
public class DialogClickListener extends util.DialogClickListener {
}

package dialogs;

/** Owner class of the app's Confirm dialogs' listeners; DialogActionListener reads classInit to have it initialised. */
public final class ConfirmDialogs {
    public static int classInit = 0;
}

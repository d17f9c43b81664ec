package dialogs;

/** Owner class of the app's Info dialogs' listeners; DialogActionListener reads classInit to have it initialised. */
public final class InfoDialogs {
    public static int classInit = 0;
}

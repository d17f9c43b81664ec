package dialog;

/** Holds the app's dialog state; ApiResponseCallback reads it to have the class initialised. */
public final class DialogRegistry {
    public static DialogState state = new DialogState();
}

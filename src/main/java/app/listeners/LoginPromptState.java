package app.listeners;

/** Marker read by the login branches of MainDialogClickListener. */
public final class LoginPromptState {
    public static int value;
}

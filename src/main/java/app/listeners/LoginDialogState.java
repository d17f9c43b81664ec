package app.listeners;

/** Marker read by the login branches of MainDialogClickListener. */
public final class LoginDialogState {
    public static int value;
}

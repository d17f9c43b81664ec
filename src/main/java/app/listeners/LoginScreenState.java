package app.listeners;

/** Marker read by the login branches of MainDialogClickListener. */
public final class LoginScreenState {
    public static int value;
}

package compat;

/** Big-text style of a notification: bigText is shown when the notification is expanded. */
public final class UiMessageRunnable {
    public final int kind;
    public CharSequence bigText;

    public UiMessageRunnable(int kind) {
        this.kind = kind;
    }
}

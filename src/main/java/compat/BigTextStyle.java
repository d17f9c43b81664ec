package compat;

/** Big-text style of a notification: bigText is shown when the notification is expanded. */
public final class BigTextStyle {
    public final int kind;
    public CharSequence bigText;

    public BigTextStyle(int kind) {
        this.kind = kind;
    }
}

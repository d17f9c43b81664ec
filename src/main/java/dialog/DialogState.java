package dialog;

/** The app's dialog state object held by DialogRegistry. */
public final class DialogState {
}

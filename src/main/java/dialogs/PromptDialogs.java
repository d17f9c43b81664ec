package dialogs;

/** Owner class of the app's Prompt dialogs' listeners; DialogActionListener reads classInit to have it initialised. */
public final class PromptDialogs {
    public static int classInit = 0;
}

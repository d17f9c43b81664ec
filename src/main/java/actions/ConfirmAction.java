package actions;

/** The step a confirm dialog runs when its positive button is pressed. */
public interface ConfirmAction {
    void confirm();
}

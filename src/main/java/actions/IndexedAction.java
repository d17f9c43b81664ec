package actions;

/** An action done on the item at an index. */
public interface IndexedAction {
    void perform(int index);
}

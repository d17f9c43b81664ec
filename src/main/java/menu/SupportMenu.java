package menu;

/** A support menu (the menu of a support action mode). */
public interface SupportMenu extends android.view.Menu {
}

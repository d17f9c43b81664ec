package menu;

/** A support menu (the menu of a support action mode). */
public interface MenuHost extends android.view.Menu {
}

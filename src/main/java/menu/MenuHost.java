package menu;

/** A support menu: a Menu that can pause and resume telling its owner of item changes. */
public interface MenuHost extends android.view.Menu {
}

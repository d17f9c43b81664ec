package menuapi;

/** A support menu item (a MenuItem of a support menu). */
public interface CompatMenuItem extends android.view.MenuItem {
}

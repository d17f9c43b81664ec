package menus;

import android.view.Menu;

/** A menu that can hold back its item-change notices while it is refilled, and send one after. */
public abstract class OptionsMenu implements Menu {
    private int paused;
    private boolean changedWhilePaused;

    /** Called when the items changed and notices are not held back. */
    protected abstract void onItemsChanged();

    public void stopDispatchingChanges() {
        paused++;
    }

    public void startDispatchingChanges() {
        if (paused > 0 && --paused == 0 && changedWhilePaused) {
            changedWhilePaused = false;
            onItemsChanged();
        }
    }

    protected void itemsChanged() {
        if (paused > 0) changedWhilePaused = true;
        else onItemsChanged();
    }
}

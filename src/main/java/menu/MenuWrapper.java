/*
 * Presents a SupportMenu as a plain android.view.Menu by forwarding each call to the wrapped host
 * with its arguments unchanged and returning the host's result. Items and sub menus are passed
 * back as the host creates them, so callers get the host's own objects and all menu state lives in
 * the host.
 */
package menu;

import android.content.Context;

/** A framework Menu over a support menu: every call goes to the wrapped host. */
public final class MenuWrapper implements android.view.Menu {
    public final Context context;
    /**
     * Every call goes to this menu; it is set once in the constructor.
     */
    public final SupportMenu host;

    public MenuWrapper(Context context, SupportMenu host) {
        this.context = context;
        this.host = host;
    }

    /**
     * order sets the item's place among its siblings. The groupId and itemId given here are what
     * findItem, removeItem, removeGroup and the setGroup calls later look up.
     */
    @Override public android.view.MenuItem add(int groupId, int itemId, int order, int titleRes) { return host.add(groupId, itemId, order, titleRes); }
    @Override public android.view.MenuItem add(int groupId, int itemId, int order, CharSequence title) { return host.add(groupId, itemId, order, title); }
    @Override public android.view.MenuItem add(int titleRes) { return host.add(titleRes); }
    @Override public android.view.MenuItem add(CharSequence title) { return host.add(title); }
    @Override public int addIntentOptions(int groupId, int itemId, int order, android.content.ComponentName caller, android.content.Intent[] specifics, android.content.Intent intent, int flags, android.view.MenuItem[] outSpecificItems) { return host.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, outSpecificItems); }
    @Override public android.view.SubMenu addSubMenu(CharSequence title) { return host.addSubMenu(title); }
    @Override public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return host.addSubMenu(groupId, itemId, order, titleRes); }
    @Override public android.view.SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return host.addSubMenu(groupId, itemId, order, title); }
    @Override public android.view.SubMenu addSubMenu(int titleRes) { return host.addSubMenu(titleRes); }
    @Override public void clear() { host.clear(); }
    @Override public void close() { host.close(); }
    /**
     * findItem looks up by item id, and getItem looks up by position from 0 to size() minus 1;
     * both answers come from the host.
     */
    @Override public android.view.MenuItem findItem(int id) { return host.findItem(id); }
    @Override public android.view.MenuItem getItem(int index) { return host.getItem(index); }
    @Override public boolean hasVisibleItems() { return host.hasVisibleItems(); }
    @Override public boolean isShortcutKey(int keyCode, android.view.KeyEvent event) { return host.isShortcutKey(keyCode, event); }
    @Override public boolean performIdentifierAction(int id, int flags) { return host.performIdentifierAction(id, flags); }
    @Override public boolean performShortcut(int keyCode, android.view.KeyEvent event, int flags) { return host.performShortcut(keyCode, event, flags); }
    /**
     * Group calls act on every item whose groupId matches, so the ids passed to add decide what
     * these calls change.
     */
    @Override public void removeGroup(int groupId) { host.removeGroup(groupId); }
    @Override public void removeItem(int id) { host.removeItem(id); }
    /**
     * When exclusive is true, the group's checkable items act as radio buttons, so checking one
     * unchecks the rest, as android.view.Menu defines it.
     */
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { host.setGroupCheckable(group, checkable, exclusive); }
    @Override public void setGroupEnabled(int group, boolean enabled) { host.setGroupEnabled(group, enabled); }
    @Override public void setGroupVisible(int group, boolean visible) { host.setGroupVisible(group, visible); }
    @Override public void setQwertyMode(boolean isQwerty) { host.setQwertyMode(isQwerty); }
    @Override public int size() { return host.size(); }
}

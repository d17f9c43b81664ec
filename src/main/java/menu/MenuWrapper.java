package menu;

import android.content.Context;

/** A framework Menu over a support menu: every call goes to the wrapped host. */
public final class MenuWrapper implements android.view.Menu {
    public final Context context;
    public final SupportMenu host;

    public MenuWrapper(Context context, SupportMenu host) {
        this.context = context;
        this.host = host;
    }

    @Override public android.view.MenuItem add(int a0, int a1, int a2, int a3) { return host.add(a0, a1, a2, a3); }
    @Override public android.view.MenuItem add(int a0, int a1, int a2, CharSequence a3) { return host.add(a0, a1, a2, a3); }
    @Override public android.view.MenuItem add(int a0) { return host.add(a0); }
    @Override public android.view.MenuItem add(CharSequence a0) { return host.add(a0); }
    @Override public int addIntentOptions(int a0, int a1, int a2, android.content.ComponentName a3, android.content.Intent[] a4, android.content.Intent a5, int a6, android.view.MenuItem[] a7) { return host.addIntentOptions(a0, a1, a2, a3, a4, a5, a6, a7); }
    @Override public android.view.SubMenu addSubMenu(CharSequence a0) { return host.addSubMenu(a0); }
    @Override public android.view.SubMenu addSubMenu(int a0, int a1, int a2, int a3) { return host.addSubMenu(a0, a1, a2, a3); }
    @Override public android.view.SubMenu addSubMenu(int a0, int a1, int a2, CharSequence a3) { return host.addSubMenu(a0, a1, a2, a3); }
    @Override public android.view.SubMenu addSubMenu(int a0) { return host.addSubMenu(a0); }
    @Override public void clear() { host.clear(); }
    @Override public void close() { host.close(); }
    @Override public android.view.MenuItem findItem(int a0) { return host.findItem(a0); }
    @Override public android.view.MenuItem getItem(int a0) { return host.getItem(a0); }
    @Override public boolean hasVisibleItems() { return host.hasVisibleItems(); }
    @Override public boolean isShortcutKey(int a0, android.view.KeyEvent a1) { return host.isShortcutKey(a0, a1); }
    @Override public boolean performIdentifierAction(int a0, int a1) { return host.performIdentifierAction(a0, a1); }
    @Override public boolean performShortcut(int a0, android.view.KeyEvent a1, int a2) { return host.performShortcut(a0, a1, a2); }
    @Override public void removeGroup(int a0) { host.removeGroup(a0); }
    @Override public void removeItem(int a0) { host.removeItem(a0); }
    @Override public void setGroupCheckable(int a0, boolean a1, boolean a2) { host.setGroupCheckable(a0, a1, a2); }
    @Override public void setGroupEnabled(int a0, boolean a1) { host.setGroupEnabled(a0, a1); }
    @Override public void setGroupVisible(int a0, boolean a1) { host.setGroupVisible(a0, a1); }
    @Override public void setQwertyMode(boolean a0) { host.setQwertyMode(a0); }
    @Override public int size() { return host.size(); }
}

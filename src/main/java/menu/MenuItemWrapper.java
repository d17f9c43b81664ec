/*
 * Presents a CompatMenuItem as a plain android.view.MenuItem by forwarding each call, with its
 * arguments unchanged, to the wrapped item and returning whatever that item returns. The wrapper
 * holds no menu state of its own, so every read reflects the item's current state and every change
 * lands on the item.
 */
package menu;

import android.content.Context;

import menuapi.CompatMenuItem;

/** A framework MenuItem over a support menu item: every call goes to the wrapped item. */
public final class MenuItemWrapper implements android.view.MenuItem {
    public final Context context;
    /**
     * This item receives every call; it is set once in the constructor, and because CompatMenuItem
     * extends MenuItem no conversion is needed on the way through.
     */
    public final CompatMenuItem item;

    public MenuItemWrapper(Context context, CompatMenuItem item) {
        this.context = context;
        this.item = item;
    }

    /**
     * The item's own result is passed back, so the item alone decides whether the action view
     * collapsed or expanded.
     */
    @Override public boolean collapseActionView() { return item.collapseActionView(); }
    @Override public boolean expandActionView() { return item.expandActionView(); }
    @Override public android.view.ActionProvider getActionProvider() { return item.getActionProvider(); }
    @Override public android.view.View getActionView() { return item.getActionView(); }
    @Override public char getAlphabeticShortcut() { return item.getAlphabeticShortcut(); }
    @Override public int getGroupId() { return item.getGroupId(); }
    @Override public android.graphics.drawable.Drawable getIcon() { return item.getIcon(); }
    @Override public android.content.Intent getIntent() { return item.getIntent(); }
    @Override public int getItemId() { return item.getItemId(); }
    @Override public android.view.ContextMenu.ContextMenuInfo getMenuInfo() { return item.getMenuInfo(); }
    @Override public char getNumericShortcut() { return item.getNumericShortcut(); }
    @Override public int getOrder() { return item.getOrder(); }
    /**
     * The sub menu comes back as the item returns it, without a MenuWrapper around it.
     */
    @Override public android.view.SubMenu getSubMenu() { return item.getSubMenu(); }
    @Override public CharSequence getTitle() { return item.getTitle(); }
    @Override public CharSequence getTitleCondensed() { return item.getTitleCondensed(); }
    @Override public boolean hasSubMenu() { return item.hasSubMenu(); }
    @Override public boolean isActionViewExpanded() { return item.isActionViewExpanded(); }
    @Override public boolean isCheckable() { return item.isCheckable(); }
    @Override public boolean isChecked() { return item.isChecked(); }
    @Override public boolean isEnabled() { return item.isEnabled(); }
    @Override public boolean isVisible() { return item.isVisible(); }
    /**
     * Like each setter here that returns a MenuItem, this hands back the item's return value
     * rather than this wrapper, so a chained call continues on the wrapped item.
     */
    @Override public android.view.MenuItem setActionProvider(android.view.ActionProvider actionProvider) { return item.setActionProvider(actionProvider); }
    @Override public android.view.MenuItem setActionView(int resId) { return item.setActionView(resId); }
    @Override public android.view.MenuItem setActionView(android.view.View view) { return item.setActionView(view); }
    @Override public android.view.MenuItem setAlphabeticShortcut(char alphaChar) { return item.setAlphabeticShortcut(alphaChar); }
    @Override public android.view.MenuItem setCheckable(boolean checkable) { return item.setCheckable(checkable); }
    @Override public android.view.MenuItem setChecked(boolean checked) { return item.setChecked(checked); }
    @Override public android.view.MenuItem setEnabled(boolean enabled) { return item.setEnabled(enabled); }
    @Override public android.view.MenuItem setIcon(int iconRes) { return item.setIcon(iconRes); }
    @Override public android.view.MenuItem setIcon(android.graphics.drawable.Drawable icon) { return item.setIcon(icon); }
    @Override public android.view.MenuItem setIntent(android.content.Intent intent) { return item.setIntent(intent); }
    @Override public android.view.MenuItem setNumericShortcut(char numericChar) { return item.setNumericShortcut(numericChar); }
    @Override public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener listener) { return item.setOnActionExpandListener(listener); }
    @Override public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener menuItemClickListener) { return item.setOnMenuItemClickListener(menuItemClickListener); }
    /**
     * Sets both shortcuts in one call on the item; setNumericShortcut and setAlphabeticShortcut
     * change one each.
     */
    @Override public android.view.MenuItem setShortcut(char numericChar, char alphaChar) { return item.setShortcut(numericChar, alphaChar); }
    /**
     * This is the one setter with no result to pass on, since MenuItem declares setShowAsAction as
     * void; setShowAsActionFlags below is the form that chains.
     */
    @Override public void setShowAsAction(int actionEnum) { item.setShowAsAction(actionEnum); }
    @Override public android.view.MenuItem setShowAsActionFlags(int actionEnum) { return item.setShowAsActionFlags(actionEnum); }
    @Override public android.view.MenuItem setTitle(CharSequence title) { return item.setTitle(title); }
    /**
     * The resource id goes to the item as is; the item, not this wrapper's context, turns it into
     * text.
     */
    @Override public android.view.MenuItem setTitle(int titleRes) { return item.setTitle(titleRes); }
    @Override public android.view.MenuItem setTitleCondensed(CharSequence title) { return item.setTitleCondensed(title); }
    @Override public android.view.MenuItem setVisible(boolean visible) { return item.setVisible(visible); }
}

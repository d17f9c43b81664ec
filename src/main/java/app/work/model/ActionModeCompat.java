/*
 * Declares the support action-mode types and an adapter that lets framework code hold a support
 * mode as an android.view.ActionMode. ActionModeCallback receives the mode's lifecycle and clicks
 * in terms of ModeHolder and SupportMenu. ActionModeWrapper forwards each framework call one to
 * one to its ModeHolder. The one exception is getMenu, which wraps the SupportMenu in a
 * MenuWrapper built with the stored context.
 */
package app.work.model;

import android.content.Context;
import android.view.MenuItem;

import menu.MenuWrapper;
import menu.SupportMenu;

/** The support action-mode types: the mode, its callback, and a framework ActionMode over a mode. */
public final class ActionModeCompat {
    /**
     * The private constructor means no instances are made; only the nested types are used.
     */
    private ActionModeCompat() {
    }

    /**
     * Mirrors the framework mode callback, but every method takes a ModeHolder, and the create and
     * prepare steps also take a SupportMenu.
     */
    public interface ActionModeCallback {
        boolean createActionMode(ModeHolder mode, SupportMenu menu);

        boolean prepareActionMode(ModeHolder mode, SupportMenu menu);

        boolean onActionItemClicked(ModeHolder mode, MenuItem item);

        void onDestroyActionMode(ModeHolder mode);
    }

    /** A support action mode. */
    public abstract static class ModeHolder {
        public abstract void finish();

        public abstract android.view.View getCustomView();

        public abstract SupportMenu getMenu();

        public abstract android.view.MenuInflater getMenuInflater();

        public abstract CharSequence getSubtitle();

        public abstract CharSequence getTitle();

        public abstract void invalidate();

        public abstract void setCustomView(android.view.View view);

        public abstract void setSubtitle(int resId);

        public abstract void setSubtitle(CharSequence subtitle);

        public abstract void setTitle(CharSequence title);

        public abstract void setTitle(int resId);
    }

    /** A framework ActionMode whose calls go to the support mode it wraps. */
    public static class ActionModeWrapper extends android.view.ActionMode {
        public final Context context;
        public final ModeHolder mode;

        /**
         * Both references are stored exactly as given, with no null checks, so a null mode fails
         * on the first forwarded call.
         */
        public ActionModeWrapper(Context context, ModeHolder mode) {
            this.context = context;
            this.mode = mode;
        }

        /**
         * Builds a new MenuWrapper on every call, so two getMenu calls return different wrappers
         * over the same SupportMenu.
         */
        @Override public android.view.Menu getMenu() { return new MenuWrapper(context, mode.getMenu()); }
        @Override public void finish() { mode.finish(); }
        @Override public android.view.View getCustomView() { return mode.getCustomView(); }
        @Override public android.view.MenuInflater getMenuInflater() { return mode.getMenuInflater(); }
        @Override public CharSequence getSubtitle() { return mode.getSubtitle(); }
        @Override public CharSequence getTitle() { return mode.getTitle(); }
        @Override public void invalidate() { mode.invalidate(); }
        @Override public void setCustomView(android.view.View view) { mode.setCustomView(view); }
        /**
         * Resource ids are passed through unchanged; resolving them is left to the wrapped mode.
         */
        @Override public void setSubtitle(int resId) { mode.setSubtitle(resId); }
        @Override public void setSubtitle(CharSequence subtitle) { mode.setSubtitle(subtitle); }
        @Override public void setTitle(CharSequence title) { mode.setTitle(title); }
        @Override public void setTitle(int resId) { mode.setTitle(resId); }
    }
}

package compat;

import java.util.WeakHashMap;

/** The property animators made for views, kept while their view lives. */
public final class ViewAnimators {
    public static final WeakHashMap registry = new WeakHashMap();
}

package com.fenbenix.mehndidesigns.webservices;

import java.util.ArrayList;

import sinks.ListSink;

/** The list a ListHolder shows: submitList replaces its items or clears them. */
public class ItemListSink implements ListSink {
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(ArrayList newItems, boolean notify) {
        items.clear();
        items.addAll(newItems);
    }

    @Override
    public void clear() {
        items.clear();
    }
}

package sinks;

import java.util.ArrayList;

/** Receives a list of items to show, or is told to show none. */
public interface ListSink {
    void setItems(ArrayList items, boolean notify);

    void clear();
}

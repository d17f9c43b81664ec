package holders;

import sinks.ListSink;

/** Holds the sink that a submitted list goes to. */
public final class ListHolder {
    public final ListSink delegate;

    public ListHolder(ListSink delegate) {
        this.delegate = delegate;
    }
}

package callbacks;

/** The same row-tap callback as listeners.VideoActionListener, under the search screen's name. */
public interface OnVideoSelectedListener extends listeners.VideoActionListener {
}

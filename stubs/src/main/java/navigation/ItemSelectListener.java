// Stand-in for SmoothBottomBar's item-selected listener.
package navigation;

import me.ibrahimsn.lib.OnItemSelectedListener;

public interface ItemSelectListener extends OnItemSelectedListener {
    boolean onItemSelected(int position);

    @Override
    default boolean onItemSelect(int pos) {
        return onItemSelected(pos);
    }
}

// Stand-in for SmoothBottomBar's OnItemSelectedListener.
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}

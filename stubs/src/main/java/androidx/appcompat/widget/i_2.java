// Stand-in for appcompat SearchView.OnQueryTextListener under its renamed name.
package androidx.appcompat.widget;

public interface i_2 {
    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
}

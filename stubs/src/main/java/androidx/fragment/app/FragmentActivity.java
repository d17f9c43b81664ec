// Stand-in for androidx.fragment.app.FragmentActivity (all the work is in its renamed base NJI_2).
package androidx.fragment.app;

public class FragmentActivity extends NJI_2 {
}

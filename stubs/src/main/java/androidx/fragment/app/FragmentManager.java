// Stand-in for androidx.fragment.app.FragmentManager (all the work is in its renamed base comP_2).
package androidx.fragment.app;

public class FragmentManager extends comP_2 {
    FragmentManager(NJI_2 host) {
        super(host);
    }
}

// Stand-in for the fragment library's SpecialEffectsController (renamed): the container whose
// fragment transitions it runs.
package androidx.fragment.app;

import android.view.ViewGroup;

public class CoYr4_2 {
    public final ViewGroup container;

    public CoYr4_2(ViewGroup container) {
        this.container = container;
    }
}

// Stand-in for the fragment library's SpecialEffectsController: only named as a type by
// the app, which keeps it without calling it.
package androidx.fragment.app;

public class SpecialEffectsController {
}

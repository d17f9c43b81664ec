// Stand-in for the fragment library's special-effect AnimationInfo (renamed): runs its completion
// action once when the effect is completed.
package androidx.fragment.app;

public class YJKfr_2 {
    private Runnable onComplete;

    public YJKfr_2(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    // Renamed completeSpecialEffect.
    public void aux() {
        Runnable action = onComplete;
        onComplete = null;
        if (action != null) {
            action.run();
        }
    }
}

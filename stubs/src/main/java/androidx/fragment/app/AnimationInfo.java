// Stand-in for the fragment library's special-effect AnimationInfo: runs its completion
// action once when the effect is completed.
package androidx.fragment.app;

public class AnimationInfo {
    private Runnable onComplete;

    public AnimationInfo(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public void completeSpecialEffect() {
        Runnable action = onComplete;
        onComplete = null;
        if (action != null) {
            action.run();
        }
    }
}

/*
 * A BoundsCallback that only keeps a reference to its TransitionController.
 */
package transition;

public final class OwnerBoundsCallback implements BoundsCallback {

    public final TransitionController owner;

    public OwnerBoundsCallback(TransitionController owner) {
        this.owner = owner;
    }
}

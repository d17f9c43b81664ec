/*
 * Robolectric tests for TransitionController and ViewBoundsListener. The first wraps a FrameLayout
 * that is also a ControllerHolder, expects the controller to reuse the holder's TransitionHost
 * with a ControllerListener first among its state listeners, and drives goToState with factors 1
 * and 0. The second hangs a ViewBoundsListener on a center-cropped ImageView and checks the
 * rectangles it records on a pre-draw pass.
 */
package transition;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import animation.TransitionHost;
import animation.ViewState;
import host.ControllerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransitionControllerTest {
    static class HostView extends FrameLayout implements ControllerHolder {
        final TransitionHost controller = new TransitionHost();

        HostView(Context context) {
            super(context);
        }

        public TransitionHost getController() {
            return controller;
        }
    }

    final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void controllerBindsItsViewAndTakesOnlyAValidTargetState() {
        HostView host = new HostView(activity);
        activity.setContentView(host);
        TransitionController transition = new TransitionController(host);
        assertSame(host.controller, transition.controller);
        assertTrue(host.controller.stateListeners.get(0) instanceof ControllerListener);
        ViewState zoomed = new ViewState();
        zoomed.zoom = 2f;
        // With factor 1 the state machine's zoom reaches the target 2; factor 0 must throw
        // IllegalArgumentException.
        transition.goToState(zoomed, 1f);
        assertEquals(2f, transition.stateMachine.zoom, 0f);
        assertThrows(IllegalArgumentException.class, () -> transition.goToState(zoomed, 0f));
        assertThrows(IllegalArgumentException.class, () -> new TransitionController(() -> host.controller));
    }

    @Test
    public void boundsFollowTheViewAndItsCroppedImageBeforeEachDraw() {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageDrawable(new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        activity.setContentView(image, new ViewGroup.LayoutParams(100, 100));
        ViewBoundsListener bounds = new ViewBoundsListener();
        bounds.view = image;
        bounds.callback = new OwnerBoundsCallback(null);
        image.getViewTreeObserver().addOnPreDrawListener(bounds);
        shadowOf(Looper.getMainLooper()).idle();
        // The looper idle above lets layout run; the pre-draw pass is then dispatched by hand so
        // the listener records bounds.
        image.getViewTreeObserver().dispatchOnPreDraw();
        int[] at = new int[2];
        image.getLocationOnScreen(at);
        assertEquals(new Rect(at[0], at[1], at[0] + 100, at[1] + 100), bounds.bounds.viewRect);
        // A 200x100 bitmap in a 100x100 view: CENTER_CROP scales by max(100/200, 100/100) = 1, so
        // the image stays 200 wide and overhangs 50 px per side, giving x-50 to x+150.
        assertEquals(new Rect(at[0] - 50, at[1], at[0] + 150, at[1] + 100), bounds.bounds.resultRect);
    }
}

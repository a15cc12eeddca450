/*
 * Checks the enter animation that EdgeSlideAnimation builds through AnimParams for each
 * SidePattern. A 100 by 50 view sits in a FrameLayout at left margin 30 and top margin 40. The
 * start helper reads the view's translation at fraction 0 and checks that it is exactly 0 at
 * fraction 1.
 */
package app.floating.window.anim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The edge-slide enter animation starts the view one size past the chosen edge and ends where it sits. */
@RunWith(RobolectricTestRunner.class)
public class EdgeSlideAnimationTest {

    @Test
    public void startAndEndForEachSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View view = new View(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(100, 50);
        lp.leftMargin = 30;
        lp.topMargin = 40;
        parent.addView(view, lp);
        activity.setContentView(parent);
        // Runs the pending layout pass so that parent.getWidth() and getHeight() hold real sizes
        // before the gaps below are worked out.
        shadowOf(Looper.getMainLooper()).idle();
        // These are the gaps from the view's far sides to the parent's right and bottom edges,
        // because the view spans x 30..130 and y 40..90.
        int right = parent.getWidth() - 130, bottom = parent.getHeight() - 90;

        // Left starts at -(30 + 100) = -130, the margin plus the view's own width, and top at -(40
        // + 50) = -90. Right and bottom add the width 100 or height 50 to the gap so the view
        // starts fully outside.
        assertEquals(-130f, start(view, parent, SidePattern.LEFT, true), 0.5f);
        assertEquals(right + 100f, start(view, parent, SidePattern.RIGHT, true), 0.5f);
        assertEquals(-90f, start(view, parent, SidePattern.TOP, false), 0.5f);
        assertEquals(bottom + 50f, start(view, parent, SidePattern.BOTTOM, false), 0.5f);
        // Nearer edge: left for the horizontal pattern, top for the vertical one.
        assertEquals(-130f, start(view, parent, SidePattern.AUTO_HORIZONTAL, true), 0.5f);
        assertEquals(-90f, start(view, parent, SidePattern.AUTO_VERTICAL, false), 0.5f);
    }

    /** Runs the animation from its start, returns that translation and checks it ends at rest. */
    private static float start(View view, FrameLayout parent, SidePattern side, boolean horizontal) {
        ObjectAnimator animator = (ObjectAnimator) new AnimParams(new EdgeSlideAnimation(), view, parent, side).enterAnim();
        assertEquals(horizontal ? "translationX" : "translationY", animator.getPropertyName());
        // Setting the fraction applies the animated value to the view, so the start is read back
        // from the view's translation.
        animator.setCurrentFraction(0f);
        float start = horizontal ? view.getTranslationX() : view.getTranslationY();
        animator.setCurrentFraction(1f);
        assertEquals(0f, horizontal ? view.getTranslationX() : view.getTranslationY(), 0f);
        return start;
    }
}

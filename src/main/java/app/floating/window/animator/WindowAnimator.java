package app.floating.window.animator;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.enums.SidePattern;

/**
 * Makes the enter and exit animations of a floating window laid out by the window manager.
 */
public interface WindowAnimator {
    Animator enterAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);

    /**
     * Takes the same arguments as enterAnim, so one animator can serve both directions for the
     * same edge.
     */
    Animator exitAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager, SidePattern sidePattern);
}

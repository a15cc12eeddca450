/*
 * Bundles a floating window's view, layout params, window manager and config, so that enter and
 * exit animators can be built from the config. Each call reads the animator and side pattern from
 * the config again, so a config change between enter and exit is honoured.
 */
package app.floating.window.anim;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import app.floating.window.animator.WindowAnimator;
import app.floating.window.config.FloatWindowConfig;

public final class WindowAnimParams {

    public final View view;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final FloatWindowConfig config;

    public WindowAnimParams(View view,
                            WindowManager.LayoutParams params,
                            WindowManager windowManager,
                            FloatWindowConfig config) {
        this.view = view;
        this.params = params;
        this.windowManager = windowManager;
        this.config = config;
    }

    /**
     * Returns null when the config has no window animator, which callers must treat as meaning no
     * animation.
     */
    public final Animator enterAnim() {
        WindowAnimator animation = config.getWindowAnimator();
        return animation != null ? animation.enterAnim(view, params, windowManager, config.getSidePattern()) : null;
    }

    /**
     * Uses the same inputs as enterAnim, so an exit can mirror the entry.
     */
    public final Animator exitAnim() {
        WindowAnimator animation = config.getWindowAnimator();
        return animation != null ? animation.exitAnim(view, params, windowManager, config.getSidePattern()) : null;
    }

}

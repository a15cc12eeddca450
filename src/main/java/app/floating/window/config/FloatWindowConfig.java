package app.floating.window.config;

import app.floating.window.animator.WindowAnimator;

import com.lzf.easyfloat.enums.SidePattern;

/**
 * A floating window's settings that its animations read: the animator (null for none) and the
 * edge the window sticks to.
 */
public class FloatWindowConfig {
    private final WindowAnimator windowAnimator;
    private final SidePattern sidePattern;

    /**
     * Both values are fixed here and nothing is checked. A different animator or edge needs a new
     * config.
     */
    public FloatWindowConfig(WindowAnimator windowAnimator, SidePattern sidePattern) {
        this.windowAnimator = windowAnimator;
        this.sidePattern = sidePattern;
    }

    public WindowAnimator getWindowAnimator() {
        return windowAnimator;
    }

    public SidePattern getSidePattern() {
        return sidePattern;
    }
}

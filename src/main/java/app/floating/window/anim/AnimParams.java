/*
 * Pairs a floating view, its parent and an edge pattern with an animator, so that the enter
 * animation can be built in one call.
 */
package app.floating.window.anim;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import app.floating.window.animator.FloatAnimator;

import com.lzf.easyfloat.enums.SidePattern;

/**
 * <p>动画参数</p>
 */
public final class AnimParams {


    // <p>动画属性实现类</p>
    public final FloatAnimator animator;

    // <p>浮窗布局view</p>
    public final View view;

    //<p>浮窗父布局</p>
    public final ViewGroup parentView;

    //<p>贴边模式</p>
    public final SidePattern sidePattern;

    public AnimParams(FloatAnimator animation,
                      View view,
                      ViewGroup parentView,
                      SidePattern sidePattern) {
        this.animator = animation;
        this.view = view;
        this.parentView = parentView;
        this.sidePattern = sidePattern;
    }

    /**
     * Returns null when no animator was supplied, so callers must treat null as meaning no
     * animation. Otherwise it passes the stored view, parent and side pattern to the animator.
     */
    public final Animator enterAnim() {
        FloatAnimator animation = this.animator;
        return animation != null ? animation.enterAnim(this.view, this.parentView, this.sidePattern) : null;
    }

}

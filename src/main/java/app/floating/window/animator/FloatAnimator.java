package app.floating.window.animator;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.enums.SidePattern;

/**
 * Makes the enter animation of a floating view inside its parent, for the edge it sticks to.
 */
public interface FloatAnimator {
    /**
     * sidePattern is the edge the view sticks to, so the animation can start from that edge.
     */
    Animator enterAnim(View view, ViewGroup parentView, SidePattern sidePattern);
}

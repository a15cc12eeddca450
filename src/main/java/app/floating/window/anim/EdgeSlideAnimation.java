/*
 * Builds a 500 ms animation that slides a floating view in from beyond one edge to where it sits
 * now. enterAnim first measures edge gaps with initDistances, then getAnimValues picks the axis
 * and start offset from the SidePattern. Finally the animation runs that translation property from
 * the start offset to the current translation. The gaps are kept in fields that each call
 * overwrites, so initDistances must run before getAnimValues or the value helpers.
 */
package app.floating.window.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.floating.window.animator.FloatAnimator;

import com.lzf.easyfloat.enums.SidePattern;

import kotlin.Triple;

/**
 * <p>View边缘滑动动画类。</p>
 */
public class EdgeSlideAnimation implements FloatAnimator {

    /**
     * Pixel gaps from the most recent initDistances call; the min fields decide which axis is used
     * in the default case.
     */
    public int leftDistance;
    public int rightDistance;
    public int topDistance;
    public int bottomDistance;
    public int minHorizontalDistance;
    public int minVerticalDistance;
    /**
     * Reused as output buffers for getGlobalVisibleRect.
     */
    public Rect viewRect = new Rect();
    public Rect parentRect = new Rect();

    @Override
    public Animator enterAnim(View view, ViewGroup parentView, SidePattern sidePattern) {
        initDistances(view, parentView);
        Triple<String, Float, Float> values = getAnimValues(view, sidePattern);
        // The first component of the triple is the property name, the second the start value and
        // the third the end value.
        return ObjectAnimator.ofFloat(view, values.component1(), values.component2(), values.component3()).setDuration(500L);
    }

    /**
     * <p>获取View动画属性、初始位置以及终点位置数据</p>
     *
     * @param view        执行动画的view
     */
    public final Triple<String, Float, Float> getAnimValues(View view, SidePattern sidePattern) {
        String p;
        float start;
        // Fixed sides always use their own edge. AUTO_VERTICAL uses the nearer of top and bottom,
        // and DEFAULT or AUTO_HORIZONTAL the nearer of left and right. Any other pattern takes the
        // axis whose smaller gap is smallest, and a tie goes to the horizontal axis.
        switch (sidePattern) {
            case LEFT:
            case RESULT_LEFT:
                p = "translationX";
                start = leftValue(view);
                break;
            case RIGHT:
            case RESULT_RIGHT:
                p = "translationX";
                start = rightValue(view);
                break;
            case TOP:
            case RESULT_TOP:
                p = "translationY";
                start = topValue(view);
                break;
            case BOTTOM:
            case RESULT_BOTTOM:
                p = "translationY";
                start = bottomValue(view);
                break;
            case AUTO_VERTICAL:
            case RESULT_VERTICAL:
                p = "translationY";
                // The comparison is strict, so equal gaps choose the bottom. For example, top 100
                // and bottom 300 choose topValue.
                start = this.topDistance < this.bottomDistance ? topValue(view) : bottomValue(view);
                break;
            case DEFAULT:
            case AUTO_HORIZONTAL:
            case RESULT_HORIZONTAL:
                p = "translationX";
                start = this.leftDistance < this.rightDistance ? leftValue(view) : rightValue(view);
                break;
            default:
                if (this.minHorizontalDistance <= this.minVerticalDistance) {
                    p = "translationX";
                    start = this.leftDistance < this.rightDistance ? leftValue(view) : rightValue(view);
                } else {
                    p = "translationY";
                    start = this.topDistance < this.bottomDistance ? topValue(view) : bottomValue(view);
                }
                break;
        }
        // The end is the current translation, so the view finishes exactly where it started out.
        float end = "translationX".equals(p) ? view.getTranslationX() : view.getTranslationY();
        return new Triple<>(p, start, end);
    }

    /**
     * <p>获取view到左边缘距离、右边缘距离、上边缘距离、下边缘距离</p>
     *
     * @param view          执行动画的view
     * @param parentView    view的父容器
     */
    public final void initDistances(View view, ViewGroup parentView) {
        // For example, a parent from y=0 to y=1000 and a view from y=100 to y=200 give topDistance
        // 100, bottomDistance 800 and minVerticalDistance 100.
        Rect rect = this.viewRect;
        view.getGlobalVisibleRect(rect);
        Rect parent = this.parentRect;
        parentView.getGlobalVisibleRect(parent);
        int left = rect.left;
        this.leftDistance = left;
        int right = parent.right - rect.right;
        this.rightDistance = right;
        this.topDistance = rect.top - parent.top;
        this.bottomDistance = parent.bottom - rect.bottom;
        this.minHorizontalDistance = Math.min(left, right);
        this.minVerticalDistance = Math.min(this.topDistance, this.bottomDistance);
    }

    /**
     * Moves the view back by its gap plus its own size, so it starts fully outside that edge. For
     * example, leftDistance 40, width 100 and translationX 0 give -140.
     */
    public final float leftValue(View view) {
        return (float) (-(this.leftDistance + view.getWidth())) + view.getTranslationX();
    }

    /**
     * For example, rightDistance 60 and width 100 give +160 on top of the current translationX.
     */
    public final float rightValue(View view) {
        return (float) (this.rightDistance + view.getWidth()) + view.getTranslationX();
    }

    /**
     * The vertical helpers mirror the horizontal ones, using height and translationY; the top
     * start is negative and the bottom start positive.
     */
    public final float topValue(View view) {
        return (float) (-(this.topDistance + view.getHeight())) + view.getTranslationY();
    }

    public final float bottomValue(View view) {
        return (float) (this.bottomDistance + view.getHeight()) + view.getTranslationY();
    }

}

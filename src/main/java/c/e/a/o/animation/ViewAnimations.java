/*
 * Starts three endless property animations on a view: a vertical bob, a steady spin and a
 * repeating fade. Each call builds and starts a new ObjectAnimator and keeps no reference to it,
 * so nothing in this class can stop it later.
 */
package c.e.a.o.animation;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ViewAnimations {

    @SuppressLint("WrongConstant")
    public static void startBounce(View v,int delay) {
        // The keyframes -6, 6, -6 bring each two-second cycle back to where it began, so the
        // repeats join without a jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", -6f, 6f, -6f);
        animator.setDuration(2000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.INFINITE);
        animator.setStartDelay(delay);
        animator.start();
    }

    public static void startRotation(View v,int duration) {
        // Ending at 359 rather than 360, with a linear interpolator, keeps the restart from
        // showing the 0-degree frame twice.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "rotation", 0f, 359f);
        animator.setDuration(duration);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public static void startFade(View v) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 1f, 0.f);
        anim.setDuration(2400);// 动画持续时间
        // In the default restart mode, alpha jumps back to 1 after each 2.4 s fade to 0.
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
    }


}

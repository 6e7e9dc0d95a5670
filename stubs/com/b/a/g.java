package com.b.a;

import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Stand-in for the obfuscated object animator: hands on to nineoldandroids' ObjectAnimator.
 */
public class g extends a_2 {

    private final ObjectAnimator animator;

    private g(final ObjectAnimator animator) {
        this.animator = animator;
    }

    /**
     * Animates a float property of the target through the values.
     */
    public static g a(final Object target, final String propertyName, final float... values) {
        return new g(ObjectAnimator.ofFloat(target, propertyName, values));
    }

    public void a(final long duration) {
        animator.setDuration(duration);
    }

    public void a(final Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /**
     * Adds a listener, which is given this animator.
     */
    public void a(final a_3 listener) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
                listener.a(g.this);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                listener.b(g.this);
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
                listener.c(g.this);
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
                listener.d(g.this);
            }
        });
    }

    /**
     * Starts.
     */
    public void a() {
        animator.start();
    }

    /**
     * Cancels.
     */
    public void b() {
        animator.cancel();
    }

    /**
     * @return whether it is running.
     */
    public boolean c() {
        return animator.isRunning();
    }
}

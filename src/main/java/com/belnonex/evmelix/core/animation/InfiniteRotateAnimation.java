/*
 * Spins a view without limit by animating its rotation from 0 to 360 degrees over 500 ms per turn
 * until stop ends it.
 */
package com.belnonex.evmelix.core.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class InfiniteRotateAnimation {

    private final ObjectAnimator animator;

    public InfiniteRotateAnimation(View view) {
        animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
    }

    public void start() {
        animator.setDuration(500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        // Linear timing keeps the speed even at each turn's seam.
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void stop() {
        animator.end();
    }

}

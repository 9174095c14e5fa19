/*
 * Answers every request with the animation_empty resource and ignores the positions it is given.
 * The private constructor leaves INSTANCE as the only instance.
 */
package com.sellalin.zuzik.navigationview.list;

import com.belnonex.evmelix.R;

public class EmptyAnimationProvider implements AnimationProvider {

    public static final EmptyAnimationProvider INSTANCE = new EmptyAnimationProvider();

    private EmptyAnimationProvider() {
    }

    @Override
    public int singleViewAppearingAnimationResId() {
        return R.anim.animation_empty;
    }

    @Override
    public int singleViewDisappearsAnimationResId() {
        return R.anim.animation_empty;
    }

    @Override
    public AnimationBundle switchingBetweenViewsAnimationBundle(int oldViewPosition, int newViewPosition) {
        // Builds a new bundle on each call rather than sharing one.
        return AnimationBundle.empty();
    }
}

/*
 * Supplies animation resource ids for switching between two positions and for a lone view
 * appearing or disappearing.
 */
package com.sellalin.zuzik.navigationview.list;

public interface AnimationProvider {

    AnimationBundle switchingBetweenViewsAnimationBundle(int oldViewPosition, int newViewPosition);

    int singleViewAppearingAnimationResId();

    int singleViewDisappearsAnimationResId();
}

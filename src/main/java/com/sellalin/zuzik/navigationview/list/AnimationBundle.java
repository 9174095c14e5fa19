/*
 * Pairs the animation resource ids for the outgoing and incoming views of one switch; empty()
 * fills both with the animation_empty resource.
 */
package com.sellalin.zuzik.navigationview.list;

import com.belnonex.evmelix.R;

public class AnimationBundle {

    final int oldViewAnimationResId;
    final int newViewAnimationResId;

    public static AnimationBundle empty() {
        return new AnimationBundle(R.anim.animation_empty, R.anim.animation_empty);
    }

    public AnimationBundle(int oldViewAnimationResId, int newViewAnimationResId) {
        this.oldViewAnimationResId = oldViewAnimationResId;
        this.newViewAnimationResId = newViewAnimationResId;
    }
}

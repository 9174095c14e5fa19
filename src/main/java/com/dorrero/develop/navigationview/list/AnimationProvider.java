package com.dorrero.develop.navigationview.list;

import navigation.view.AnimationBundle;

public interface AnimationProvider {

    /**
     * provides animation for switching between children
     */
    AnimationBundle switchingBetweenViewsAnimationBundle(int newSelected, int oldSelected);

    /**
     * animation resource for a single appearing view
     */
    int  singleViewAppearingAnimationResId();

    int  singleViewDisappearsAnimationResId();
}

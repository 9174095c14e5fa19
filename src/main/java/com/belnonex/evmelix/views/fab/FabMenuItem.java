/*
 * A floating action button used as a FAB menu entry. It remembers its action type and the last
 * image resource set through setImageResource, and supplies the single-button snackbar and scroll
 * behaviour when placed in a CoordinatorLayout.
 */
package com.belnonex.evmelix.views.fab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.clans.fab.FloatingActionButton;

import toolbar.items.ActionType;
import lombok.Getter;

public class FabMenuItem extends FloatingActionButton implements CoordinatorLayout.AttachedBehavior {

    private ActionType type;

    @Getter
    private int imageRes;

    public FabMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FabMenuItem(Context context) {
        super(context);
    }

    @Override
    public void setImageResource(int imageRes) {
        super.setImageResource(imageRes);
        // Recorded after the super call so the Lombok getter reports the resource shown. Images
        // set through other setters are not recorded here.
        this.imageRes = imageRes;
    }

    public void setType(ActionType type) {
        this.type = type;
    }

    public ActionType getType() {
        return this.type;
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new FabBtnBehaviour();
    }
}

/*
 * Builds the view for an item-type code, using the same quota, upload and backup codes as the item
 * factory, and gives it full-width, wrap-content layout params. An unknown code gets a plain blank
 * View, so callers never receive null.
 */
package com.belnonex.evmelix.views.navigationpanel;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.views.navigationpanel.adapter.CustomItemType;

public class CustomNavigationPanelItemsViewFactory {

    @NonNull
    private final Context context;

    public CustomNavigationPanelItemsViewFactory(@NonNull final Context context) {
        this.context = context;
    }

    public View createView(final int customItemType) {
        @NonNull
        View view = new View(context);
        if (customItemType == CustomItemType.QUOTA.toInt()) {
            view = new QuotaView(context);
        } else if (customItemType == CustomItemType.UPLOAD.toInt()) {
            view = new UploadNavigationPanelItemView(context);
        } else if (customItemType == CustomItemType.BACKUP.toInt()) {
            view = new NavigationPanelBackupView(context);
        }

        // The params are set after the branch so that every kind of view, including the blank
        // fallback, fills the parent's width and sizes its height to its content.
        view.setLayoutParams(new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }
}

/*
 * Wraps a single-item popup. The constructor inflates its layout, reads the popup's width and
 * height from dimension resources, builds a StylizedPopupWindow of that size, and sets the item's
 * text and click action. Callers then show the popup against an anchor view and dismiss it.
 */
package com.belnonex.evmelix.views.backup.popup_window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.ui.stylized.StylizedPopupWindow;

public class BackupPopupWindowWrapper {

    private final View contentView;
    private final int popupWidth, popupHeight;
    private final PopupWindow pwMore;

    public BackupPopupWindowWrapper(Context context, @StringRes int stringResId, Action onClickAction) {
        contentView = LayoutInflater.from(context).inflate(R.layout.backup_and_restore_popup, null, false);
        popupWidth = context.getResources().getDimensionPixelSize(R.dimen.view_backup_and_restore_popup_width);
        popupHeight = context.getResources().getDimensionPixelSize(R.dimen.view_backup_and_restore_popup_height);
        pwMore = new StylizedPopupWindow(contentView, popupWidth, popupHeight, true);

        configureItem(stringResId, onClickAction);
    }

    private void configureItem(int stringResId, Action onClickAction) {
        TextView tvPopupText = contentView.findViewById(R.id.tvPopupText);
        tvPopupText.setText(stringResId);
        // A click only runs the action; the popup stays open unless someone calls dismiss.
        tvPopupText.setOnClickListener(v -> onClickAction.execute());
    }

    public final void showAsDropDown(View anchor) {
        // Align the popup's right edge with the anchor and center it vertically on the anchor
        int offsetX = -popupWidth + anchor.getWidth();
        // For example, a popup 300 px wide and 100 px tall on an anchor 48 px wide and 40 px tall
        // gives offsetX -252 and offsetY -20 - 50 = -70, measured from the anchor's bottom-left
        // corner.
        int offsetY = -anchor.getHeight() / 2 - popupHeight / 2;
        pwMore.showAsDropDown(anchor, offsetX, offsetY);
    }

    public final void dismiss() {
        pwMore.dismiss();
    }

}

/*
 * Shows a focusable popup holding one text message, sized from the text_popup width and height
 * dimensions; clicking the message runs a Releasable's release(). The constructor inflates the
 * layout, builds the PopupWindow and binds the text and the click listener. After that, show() and
 * dismiss() can be called on the same window any number of times.
 */
package popup;

import app.lifecycle2.Releasable;

import app.backup2.DimenIds;
import app.backup2.IdResources;
import app.backup2.LayoutResources;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TextPopupWindow {
    private final PopupWindow popupWindow;
    private final View contentView;
    /**
     * Popup width in pixels. show() also uses it to shift the popup left.
     */
    private final int horizontalOffset;
    /**
     * Popup height in pixels. show() also uses it to centre the popup vertically on the anchor.
     */
    private final int verticalOffset;

    public TextPopupWindow(Context context, int messageRes, Releasable emptyAction) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout params on the XML root are ignored; the PopupWindow
        // is given its size explicitly below.
        contentView = inflater.inflate(LayoutResources.text_popup, null, false);

        horizontalOffset = context.getResources().getDimensionPixelSize(DimenIds.text_popup_width);
        verticalOffset = context.getResources().getDimensionPixelSize(DimenIds.text_popup_height);
        popupWindow = new PopupWindow(contentView, horizontalOffset, verticalOffset, true);

        setMessage(messageRes, emptyAction);
    }

    private void setMessage(int messageRes, Releasable emptyAction) {
        final TextView messageTv = contentView.findViewById(IdResources.text_popup_message);

        messageTv.setText(messageRes);
        // Clicking releases the action but does not dismiss the popup, which stays open until
        // dismiss() is called.
        messageTv.setOnClickListener(v -> onButtonClick(emptyAction, v));
    }

    private static void onButtonClick(Releasable emptyAction, View v) {
        emptyAction.release();
    }

    public final void dismiss() {
        popupWindow.dismiss();
    }

    public final void show(View anchorView) {
        // Right edges line up; the popup is centred vertically on the anchor
        int popupXOffset = -horizontalOffset + anchorView.getWidth();
        // Example: with a 200x80 px popup and a 50x40 px anchor, x = -200 + 50 = -150 and y = -20
        // - 40 = -60. The popup's right edge then meets the anchor's right edge, and its centre
        // sits 20 px below the anchor's top, which is the anchor's middle.
        int popupYOffset = -(anchorView.getHeight() / 2) - (verticalOffset / 2);
        popupWindow.showAsDropDown(anchorView, popupXOffset, popupYOffset);
    }
}

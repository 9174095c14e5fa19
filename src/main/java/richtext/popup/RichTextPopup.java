/*
 * Shows a full-width popup window holding a toolbar from its inflated layout, and forwards the
 * tool manager and its other calls to that toolbar. The constructor sets the window to work with
 * the soft keyboard, wrap its content in height and draw a transparent background, then keeps the
 * toolbar found in the layout.
 */
package richtext.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.soldebex.pdf.tools.R;
import com.soldebex.pdf.tools.ToolManager;
import com.soldebex.pdf.widget.richtext.RCToolbar;

import toolbar.ToolbarItems;

public class RichTextPopup extends PopupWindow {
    private RCToolbar mToolbar;

    public RichTextPopup(Context mContext) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.rc_container_popupwindow, null, false);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup always works with the input method, and ADJUST_RESIZE makes its window resize
        // when the keyboard appears.
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The lookup must follow setContentView; if the layout lacks this id, the field stays null
        // and every forwarding method fails.
        mToolbar = view.findViewById(R.id.rc_toolbar);
    }

    public void setToolManager(ToolManager toolManager) {
        mToolbar.setToolManager(toolManager);
    }

    public void showItem(ToolbarItems.ToolbarType type, boolean isShow) {
        mToolbar.i(type, isShow);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The toolbar call follows the window's own dismissal.
        mToolbar.d();
    }
}

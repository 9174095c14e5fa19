/*
 * Binds a toolbar layout whose root is a Toolbar holding left and right icons and left and right
 * texts. It has no inflate methods: the crop, filter, main and save bindings find the toolbar by
 * ID inside their own roots and call bind on it, so any failure here surfaces from their bind
 * calls.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.FileTypeButtonIds;

public final class ToolbarLayoutBinding implements ViewBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Same object as the root: bind casts the view it is given rather than searching for a child.
     */
    public final Toolbar toolbar;
    public final TextView leftText;
    public final TextView rightText;
    private final Toolbar rootView;

    private ToolbarLayoutBinding(Toolbar rootView, ImageView left_icon, ImageView right_icon,
                                 Toolbar toolbar, TextView left_text, TextView right_text) {
        this.rootView = rootView;
        this.leftIcon = left_icon;
        this.rightIcon = right_icon;
        this.toolbar = toolbar;
        this.leftText = left_text;
        this.rightText = right_text;
    }

    /**
     * The four children are looked up in the order left icon, right icon, left text, right text,
     * and the view itself must be a Toolbar. A non-Toolbar view passes the icon checks and then
     * throws ClassCastException at the cast. A missing ID throws NullPointerException with that
     * ID's resource name; for example, a missing toolbarRightText fails only after the other three
     * have resolved.
     */
    public static ToolbarLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.toolbarLeftIcon;
        ImageView left_icon = (ImageView)ViewBindings.findChildViewById(view, p);
        if (left_icon == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.toolbarRightIcon;
        ImageView right_icon = (ImageView)ViewBindings.findChildViewById(view, p);
        if (right_icon == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        Toolbar toolbar = (Toolbar)view;
        p = FileTypeButtonIds.toolbarLeftText;
        TextView left_text = (TextView)ViewBindings.findChildViewById(view, p);
        if (left_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.toolbarRightText;
        TextView right_text = (TextView)ViewBindings.findChildViewById(view, p);
        if (right_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        return new ToolbarLayoutBinding((Toolbar)view, left_icon, right_icon, toolbar, left_text, right_text);
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

}

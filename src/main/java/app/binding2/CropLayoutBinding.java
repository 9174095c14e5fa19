/*
 * Binds the crop screen's layout, whose root is a LinearLayout, to typed fields: two buttons, the
 * crop view and a nested toolbar binding. bind looks up each child by ID under the given view and
 * stops at the first one it cannot find. inflate and inflateAttached create the layout and hand
 * its root to bind. All fields are final and set once in the private constructor, so a returned
 * binding holds every required view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnonex.evmelix.gallero.screens.crop.view.CropView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class CropLayoutBinding implements ViewBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final CropView cropView;
    public final LinearLayout contentLayout;
    /**
     * Wraps the toolbar found under the root; the toolbar's own children are checked by
     * ToolbarLayoutBinding.bind.
     */
    public final ToolbarLayoutBinding toolbarBinding;
    private final LinearLayout rootView;

    private CropLayoutBinding(LinearLayout rootView, Button first_button, Button second_button,
                              CropView crop_view, LinearLayout content_layout,
                              ToolbarLayoutBinding toolbar_binding) {
        this.rootView = rootView;
        this.firstButton = first_button;
        this.secondButton = second_button;
        this.cropView = crop_view;
        this.contentLayout = content_layout;
        this.toolbarBinding = toolbar_binding;
    }

    /**
     * Lookups run in a fixed order: first button, second button, crop view, toolbar. The first ID
     * that findChildViewById cannot resolve ends the call with a NullPointerException naming that
     * resource, so if both buttons were absent the message would name only cropFirstButton. A
     * child of the wrong class raises ClassCastException at its cast instead.
     */
    public static CropLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.cropFirstButton;
        Button first_button = (Button)ViewBindings.findChildViewById(view, p);
        if (first_button == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.cropSecondButton;
        Button second_button = (Button)ViewBindings.findChildViewById(view, p);
        if (second_button == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.cropView;
        CropView crop_view = (CropView)ViewBindings.findChildViewById(view, p);
        if (crop_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // Not a lookup: the content layout is the root itself, so contentLayout and getRoot()
        // return the same object.
        LinearLayout content_layout = (LinearLayout)view;
        p = FileTypeButtonIds.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, p);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        ToolbarLayoutBinding toolbar_binding = ToolbarLayoutBinding.bind(toolbar);
        return new CropLayoutBinding((LinearLayout)view, first_button, second_button, crop_view, content_layout, toolbar_binding);
    }

    public static CropLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static CropLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for it
        // without adding the view. attachToParent true needs a non-null parent, or addView throws.
        View view = inflater.inflate(LayoutIds.cropLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds a magnifier view and a polygon edit image view that are inflated straight into a parent
 * the caller supplies. Because inflation attaches the content to that parent, bind runs on the
 * parent, which then becomes the binding's root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.gallero.sdk.ui.EditPolygonImageView;
import io.gallero.sdk.ui.MagnifierView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class MagnifierLayoutBinding implements ViewBinding {

    public final MagnifierView magnifierView;
    public final EditPolygonImageView polygonEditView;
    /**
     * Typed as a plain View because the root is whatever parent was passed in.
     */
    private final View rootView;

    private MagnifierLayoutBinding(View rootView, MagnifierView magnifier_view,
                                   EditPolygonImageView polygon_edit_view) {
        this.rootView = rootView;
        this.magnifierView = magnifier_view;
        this.polygonEditView = polygon_edit_view;
    }

    public static MagnifierLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.magnifierView;
        MagnifierView magnifier_view = (MagnifierView)ViewBindings.findChildViewById(view, p);
        if (magnifier_view == null) {
            String str = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(str));
        }
        p = FileTypeButtonIds.polygonEditView;
        EditPolygonImageView polygon_edit_view = (EditPolygonImageView)ViewBindings.findChildViewById(view, p);
        if (polygon_edit_view == null) {
            String str = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(str));
        }
        return new MagnifierLayoutBinding(view, magnifier_view, polygon_edit_view);
    }

    /**
     * The parent is required: a null parent throws a NullPointerException with the message
     * "parent" before anything is inflated. The two-argument inflate attaches the inflated content
     * to parent, and the two lookups then search parent's children for the magnifier and polygon
     * IDs.
     */
    public static MagnifierLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null)
            throw new NullPointerException("parent");
        inflater.inflate(LayoutIds.magnifierLayout, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}

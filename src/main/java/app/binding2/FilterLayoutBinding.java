/*
 * Binds the filter screen's ConstraintLayout root to its filter controls, its image view and a
 * nested toolbar binding, using the same find, check and throw step for each ID. inflate delegates
 * to inflateAttached with no parent, and both end in bind, which can also be used on a view
 * inflated elsewhere.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnonex.evmelix.gallero.screens.filter.view.FilterControls;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class FilterLayoutBinding implements ViewBinding {

    public final FilterControls filterControls;
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final ToolbarLayoutBinding toolbarBinding;
    private final ConstraintLayout rootView;

    private FilterLayoutBinding(ConstraintLayout rootView, FilterControls filter_controls,
                                ImageView image_view, ConstraintLayout content_layout,
                                ToolbarLayoutBinding toolbar_binding) {
        this.rootView = rootView;
        this.filterControls = filter_controls;
        this.imageView = image_view;
        this.contentLayout = content_layout;
        this.toolbarBinding = toolbar_binding;
    }

    /**
     * Checks run in the order filter controls, image, toolbar. The first unresolved ID throws a
     * NullPointerException whose message ends with that ID's resource name, and later views are
     * never searched.
     */
    public static FilterLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.filterControls;
        FilterControls filter_controls = (FilterControls)ViewBindings.findChildViewById(view, p);
        if (filter_controls == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.filterImage;
        ImageView image_view = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // contentLayout is the root cast again rather than a child, so both references point at
        // one view. A root that is not a ConstraintLayout fails here with ClassCastException.
        ConstraintLayout content_layout = (ConstraintLayout)view;
        p = FileTypeButtonIds.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, p);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // The toolbar's children are validated inside ToolbarLayoutBinding.bind, so a toolbar
        // missing an icon or a text also aborts this bind.
        ToolbarLayoutBinding toolbar_binding = ToolbarLayoutBinding.bind(toolbar);
        return new FilterLayoutBinding((ConstraintLayout)view, filter_controls, image_view, content_layout, toolbar_binding);
    }

    public static FilterLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and stays
        // detached.
        return inflateAttached(inflater, null, false);
    }

    public static FilterLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.filterLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds the main screen's ConstraintLayout root to a floating action button, five image views, a
 * bottom bar, a title, a view pager and a nested toolbar binding. bind walks the IDs in one fixed
 * sequence, turns any absent child into a NullPointerException naming its resource, and builds the
 * binding only once every lookup has succeeded. The inflate methods supply the root, and getRoot
 * returns the view that was passed to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.github.clans.fab.FloatingActionButton;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class MainLayoutBinding implements ViewBinding {

    /**
     * Typed as the imported FloatingActionButton class rather than a platform widget, so the cast
     * in bind fails if the layout holds a different button class under that ID.
     */
    public final FloatingActionButton fab;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final LinearLayout bottomBar;
    /**
     * Holds the root view, not a nested child, so it is the same object that getRoot returns.
     */
    public final ConstraintLayout innerLayout;
    public final ToolbarLayoutBinding toolbarBinding;
    public final TextView titleText;
    public final ViewPager pager;
    private final ConstraintLayout rootView;

    private MainLayoutBinding(ConstraintLayout rootView, FloatingActionButton fab, ImageView image_1,
                              ImageView image_2, ImageView image_3, ImageView image_4,
                              ImageView image_5, LinearLayout bottom_bar, ConstraintLayout inner_layout,
                              ToolbarLayoutBinding toolbar_binding, TextView title_text, ViewPager pager) {
        this.rootView = rootView;
        this.fab = fab;
        this.image1 = image_1;
        this.image2 = image_2;
        this.image3 = image_3;
        this.image4 = image_4;
        this.image5 = image_5;
        this.bottomBar = bottom_bar;
        this.innerLayout = inner_layout;
        this.toolbarBinding = toolbar_binding;
        this.titleText = title_text;
        this.pager = pager;
    }

    /**
     * Lookup order is fab, images one to five, bottom bar, toolbar, title, pager. For example, if
     * the layout lacked both mainImage3 and pager, the call would throw for mainImage3 only, after
     * resolving fab and the first two images. Nothing is returned in that case, so callers never
     * see a partly filled binding.
     */
    public static MainLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.fab;
        FloatingActionButton fab = (FloatingActionButton)ViewBindings.findChildViewById(view, p);
        if (fab == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // The five image lookups differ only by their ID constant. Each result is cast to
        // ImageView, so a child of another class under one of those IDs raises ClassCastException.
        p = FileTypeButtonIds.mainImage1;
        ImageView image_1 = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_1 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.mainImage2;
        ImageView image_2 = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_2 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.mainImage3;
        ImageView image_3 = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_3 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.mainImage4;
        ImageView image_4 = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_4 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.mainImage5;
        ImageView image_5 = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_5 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.bottomBar;
        LinearLayout bottom_bar = (LinearLayout)ViewBindings.findChildViewById(view, p);
        if (bottom_bar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // This root cast comes before the toolbar lookup, so a root that is not a ConstraintLayout
        // fails here before any later child is checked.
        ConstraintLayout inner_layout = (ConstraintLayout)view;
        p = FileTypeButtonIds.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, p);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // Binding the toolbar here checks its four inner children at once, so a toolbar missing
        // one of them aborts before titleText and pager are searched.
        ToolbarLayoutBinding toolbar_binding = ToolbarLayoutBinding.bind(toolbar);
        p = FileTypeButtonIds.titleText;
        TextView title_text = (TextView)ViewBindings.findChildViewById(view, p);
        if (title_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.pager;
        ViewPager pager = (ViewPager)ViewBindings.findChildViewById(view, p);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        return new MainLayoutBinding((ConstraintLayout)view, fab, image_1, image_2, image_3, image_4, image_5, bottom_bar, inner_layout, toolbar_binding, title_text, pager);
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflateAttached(inflater, null, false);
    }

    public static MainLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true the view is added
        // afterwards with addView, which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.mainLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

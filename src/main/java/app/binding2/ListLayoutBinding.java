/*
 * Binds the list screen's ConstraintLayout root to five children: an image, a progress bar, a
 * recycler view, a toolbar and a title. Unlike the screens that embed a toolbar binding, this one
 * stores the toolbar as the Toolbar widget itself, so its inner views are not looked up. bind
 * resolves and checks each child by ID, and the inflate methods produce the root that bind works
 * on.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class ListLayoutBinding implements ViewBinding {

    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public final StylizedTextView titleText;
    private final ConstraintLayout rootView;

    private ListLayoutBinding(ConstraintLayout rootView, ImageView image_view,
                              ProgressBar progress_bar, RecyclerView recycler_view, Toolbar toolbar,
                              StylizedTextView title_text) {
        this.rootView = rootView;
        this.imageView = image_view;
        this.progressBar = progress_bar;
        this.recyclerView = recycler_view;
        this.toolbar = toolbar;
        this.titleText = title_text;
    }

    /**
     * Each of the five lookups is guarded the same way: findChildViewById searches the children of
     * view, and a null result turns the resource ID back into its name through
     * getResources().getResourceName for the NullPointerException message. Checks stop at the
     * first miss, in the order image, progress bar, recycler view, toolbar, title.
     */
    public static ListLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.listImage;
        ImageView image_view = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.progressBar;
        ProgressBar progress_bar = (ProgressBar)ViewBindings.findChildViewById(view, p);
        if (progress_bar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.recyclerView;
        RecyclerView recycler_view = (RecyclerView)ViewBindings.findChildViewById(view, p);
        if (recycler_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.listToolbar;
        Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, p);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.listTitle;
        StylizedTextView title_text = (StylizedTextView)ViewBindings.findChildViewById(view, p);
        if (title_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast last, so a root of another class is only detected after all five
        // children were found.
        return new ListLayoutBinding((ConstraintLayout)view, image_view, progress_bar, recycler_view, toolbar, title_text);
    }

    public static ListLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ListLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. When attachment is asked for, it is a separate addView
        // call, so bind always receives the inflated root and never the parent. A two-argument
        // attach would return the parent instead.
        View view = inflater.inflate(LayoutIds.listLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

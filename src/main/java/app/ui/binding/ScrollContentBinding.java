/*
 * View binding for the scroll content layout: a ScrollView root holding an image and four text
 * views (title, subtitle, detail and footer). Inflation always happens detached, and the root is
 * then added to the parent only if requested. bind looks up each child by ID in a fixed order and
 * throws as soon as one is missing, naming that ID.
 */
package app.ui.binding;

import app.backup2.IdResources;
import app.backup2.LayoutResources;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
    /**
     * The root view, exposed only through getRoot, while the child views are public fields.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView footerView;

    private ScrollContentBinding(@NonNull ScrollView scrollView, @NonNull ImageView image,
                                 @NonNull TextView titleView, @NonNull TextView subtitleView,
                                 @NonNull TextView detailView, @NonNull TextView footerView) {
        this.scrollView = scrollView;
        this.image = image;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return this.scrollView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the root by hand, so bind receives the ScrollView. The parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutResources.scroll_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID that
        // was not found, which the error message below reports.
        int id = IdResources.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        // The lookups are nested, so the first missing view stops the search. For example, if
        // subtitle is absent, detail and footer are never looked up.
        if (image != null) {
            id = IdResources.title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = IdResources.subtitle;
                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = IdResources.detail;
                    TextView detailView = ViewBindings.findChildViewById(rootView, id);
                    if (detailView != null) {
                        id = IdResources.footer;
                        TextView footerView = ViewBindings.findChildViewById(rootView, id);
                        if (footerView != null) {
                            // The root itself must be a ScrollView. Any other root type throws
                            // ClassCastException here, even when all five children were found.
                            return new ScrollContentBinding((ScrollView) rootView, image,
                                    titleView, subtitleView, detailView, footerView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message, and
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

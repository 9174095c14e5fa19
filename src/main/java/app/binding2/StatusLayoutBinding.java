/*
 * Binds a status overlay whose FrameLayout root holds one status text view; the root is exposed
 * both as container and through getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class StatusLayoutBinding implements ViewBinding {

    public final FrameLayout container;
    public final TextView statusText;
    private final FrameLayout rootView;

    private StatusLayoutBinding(FrameLayout rootView, FrameLayout container, TextView status_text) {
        this.rootView = rootView;
        this.container = container;
        this.statusText = status_text;
    }

    /**
     * The container is taken from the root before any lookup, so a root that is not a FrameLayout
     * throws ClassCastException ahead of the statusText check. A missing statusText throws a
     * NullPointerException naming its resource.
     */
    public static StatusLayoutBinding bind(View view) {
        FrameLayout container = (FrameLayout)view;
        int p = FileTypeButtonIds.statusText;
        TextView status_text = (TextView)ViewBindings.findChildViewById(view, p);
        if (status_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        return new StatusLayoutBinding((FrameLayout)view, container, status_text);
    }

    public static StatusLayoutBinding inflate(LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static StatusLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and added to parent only if attachToParent is true,
        // which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.statusLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds a preview item whose ConstraintLayout root holds an image and a stylized title.
 * inflateAttached is the only way offered to create the layout, so callers always pass a parent
 * (or null) and the attach flag; bind can also be applied to an existing view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class PreviewLayoutBinding implements ViewBinding {

    public final ImageView previewImage;
    public final StylizedTextView previewTitle;
    private final ConstraintLayout rootView;

    private PreviewLayoutBinding(ConstraintLayout rootView, ImageView preview_image,
                                 StylizedTextView preview_title) {
        this.rootView = rootView;
        this.previewImage = preview_image;
        this.previewTitle = preview_title;
    }

    /**
     * The image is checked first and the title second. Either ID being absent throws a
     * NullPointerException naming it, and the root is cast only after both are found.
     */
    public static PreviewLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.previewImage;
        ImageView preview_image = (ImageView)ViewBindings.findChildViewById(view, p);
        if (preview_image == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.previewTitle;
        StylizedTextView preview_title = (StylizedTextView)ViewBindings.findChildViewById(view, p);
        if (preview_title == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        return new PreviewLayoutBinding((ConstraintLayout)view, preview_image, preview_title);
    }

    public static PreviewLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The item is inflated without attaching, so bind gets the item's own root. It is added to
        // parent only when attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(LayoutIds.previewLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

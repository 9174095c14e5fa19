/*
 * Binds the save screen, a LinearLayout root holding a spacer, two plain views, a file type
 * selector, three stylized text views, a nested toolbar binding, a file name editor and an
 * extension label. bind resolves the ten children by ID in the same order as the fields are
 * declared and throws on the first one that is absent, so a returned binding holds every view
 * non-null. inflate and inflateAttached build the root from the save layout and pass it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnonex.evmelix.common_ui.stylized.StylizedEditText;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;
import com.belnonex.evmelix.gallero.screens.save.view.FileTypeView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class SaveLayoutBinding implements ViewBinding {

    public final Space spacer;
    /**
     * Kept as a plain View with no cast, so a widget of any class under saveView1 is accepted;
     * view2 works the same way.
     */
    public final View view1;
    public final View view2;
    public final FileTypeView fileTypeView;
    public final StylizedTextView title;
    public final StylizedTextView subtitle;
    public final StylizedTextView hint;
    public final ToolbarLayoutBinding toolbarBinding;
    public final StylizedEditText fileNameEdit;
    public final TextView extensionText;
    private final LinearLayout rootView;

    private SaveLayoutBinding(LinearLayout rootView, Space spacer, View view1, View view2,
                              FileTypeView file_type_view, StylizedTextView title,
                              StylizedTextView subtitle, StylizedTextView hint,
                              ToolbarLayoutBinding toolbar_binding, StylizedEditText file_name_edit,
                              TextView extension_text) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.view1 = view1;
        this.view2 = view2;
        this.fileTypeView = file_type_view;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.toolbarBinding = toolbar_binding;
        this.fileNameEdit = file_name_edit;
        this.extensionText = extension_text;
    }

    /**
     * A missing child yields a NullPointerException whose message is "Missing required view with
     * ID: " joined to the name that getResourceName returns for that ID. The checks run from
     * spacer to extensionText, so a layout missing only extensionText still resolves the other
     * nine before it fails.
     */
    public static SaveLayoutBinding bind(View view) {
        int p = FileTypeButtonIds.spacer;
        Space spacer = (Space)ViewBindings.findChildViewById(view, p);
        if (spacer == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.saveView1;
        // No cast is needed because findChildViewById already returns a View; only the null check
        // applies.
        View view1 = ViewBindings.findChildViewById(view, p);
        if (view1 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.saveView2;
        View view2 = ViewBindings.findChildViewById(view, p);
        if (view2 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.fileTypeView;
        // The cast requires the child under fileTypeView to be a FileTypeView or a subclass; any
        // other class throws ClassCastException instead of the missing-view error.
        FileTypeView file_type_view = (FileTypeView)ViewBindings.findChildViewById(view, p);
        if (file_type_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.saveTitle;
        StylizedTextView title = (StylizedTextView)ViewBindings.findChildViewById(view, p);
        if (title == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.saveSubtitle;
        StylizedTextView subtitle = (StylizedTextView)ViewBindings.findChildViewById(view, p);
        if (subtitle == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.saveHint;
        StylizedTextView hint = (StylizedTextView)ViewBindings.findChildViewById(view, p);
        if (hint == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.toolbar;
        View toolbar = ViewBindings.findChildViewById(view, p);
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // The toolbar's own four children are checked here, before fileNameEdit and extensionText
        // are looked up. A broken toolbar therefore fails first, and the error names the toolbar
        // child even when the edit field is also missing.
        ToolbarLayoutBinding toolbar_binding = ToolbarLayoutBinding.bind(toolbar);
        p = FileTypeButtonIds.fileNameEdit;
        StylizedEditText file_name_edit = (StylizedEditText)ViewBindings.findChildViewById(view, p);
        if (file_name_edit == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.extensionText;
        TextView extension_text = (TextView)ViewBindings.findChildViewById(view, p);
        if (extension_text == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast to LinearLayout only at construction, so a root of any other class
        // throws ClassCastException after all the lookups.
        return new SaveLayoutBinding((LinearLayout)view, spacer, view1, view2, file_type_view, title, subtitle, hint, toolbar_binding, file_name_edit, extension_text);
    }

    public static SaveLayoutBinding inflate(LayoutInflater inflater) {
        // Same as inflateAttached with a null parent and no attachment; the returned root is
        // detached.
        return inflateAttached(inflater, null, false);
    }

    public static SaveLayoutBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added afterwards only on request, so bind always sees
        // the layout's root. attachToParent true with a null parent throws in addView.
        View view = inflater.inflate(LayoutIds.saveLayout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}

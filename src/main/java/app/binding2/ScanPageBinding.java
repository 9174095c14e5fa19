/*
 * Binds the scan page, a LinearLayout root with an image view, a polygon overlay, a camera view
 * and four text labels. bind checks the seven IDs in turn and throws at the first one missing. The
 * inflate methods create the root and pass it to bind, and getRoot returns that same LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.gallero.sdk.camera.GalleroCameraView;
import io.gallero.sdk.ui.PolygonView;
import res.FileTypeButtonIds;
import res.LayoutIds;

public final class ScanPageBinding implements ViewBinding {

    public final ImageView imageView;
    public final PolygonView polygonView;
    /**
     * The binding only holds this camera widget reference and calls nothing on it.
     */
    public final GalleroCameraView cameraView;
    /**
     * label1 to label4 come from scanLabel1 to scanLabel4 respectively, and the constructor keeps
     * that pairing.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    private final LinearLayout rootView;

    private ScanPageBinding(LinearLayout rootView, ImageView imageView, PolygonView polygonView,
                            GalleroCameraView cameraView, TextView label1, TextView label2,
                            TextView label3, TextView label4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.polygonView = polygonView;
        this.cameraView = cameraView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }

    /**
     * Each lookup follows the same steps: find by ID among view's children, cast to the expected
     * class, and on null turn the ID into its resource name for the NullPointerException message.
     * If image, polygon and camera are present but scanLabel2 is absent, the call fails after
     * label1 resolves and never searches labels three and four.
     */
    public static ScanPageBinding bind(View view) {
        int p = FileTypeButtonIds.scanImage;
        ImageView image_view = (ImageView)ViewBindings.findChildViewById(view, p);
        if (image_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanPolygon;
        PolygonView polygon_view = (PolygonView)ViewBindings.findChildViewById(view, p);
        if (polygon_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanCamera;
        // The cast requires the child under scanCamera to be a GalleroCameraView or a subclass;
        // any other class throws ClassCastException rather than the missing-view error.
        GalleroCameraView camera_view = (GalleroCameraView)ViewBindings.findChildViewById(view, p);
        if (camera_view == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanLabel1;
        TextView label_1 = (TextView)ViewBindings.findChildViewById(view, p);
        if (label_1 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanLabel2;
        TextView label_2 = (TextView)ViewBindings.findChildViewById(view, p);
        if (label_2 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanLabel3;
        TextView label_3 = (TextView)ViewBindings.findChildViewById(view, p);
        if (label_3 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        p = FileTypeButtonIds.scanLabel4;
        TextView label_4 = (TextView)ViewBindings.findChildViewById(view, p);
        if (label_4 == null) {
            String resourceName = view.getResources().getResourceName(p);
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(resourceName));
        }
        // No separate content-layout field duplicates the root here; the root is reachable only
        // through getRoot.
        return new ScanPageBinding((LinearLayout)view, image_view, polygon_view, camera_view, label_1, label_2, label_3, label_4);
    }

    public static ScanPageBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, returning a detached root.
        return inflateAttached(inflater, null, false);
    }

    public static ScanPageBinding inflateAttached(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is kept apart from inflating so that bind receives this layout's root and not
        // the parent. With attachToParent true the parent must be non-null.
        View view = inflater.inflate(LayoutIds.scanPage, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}

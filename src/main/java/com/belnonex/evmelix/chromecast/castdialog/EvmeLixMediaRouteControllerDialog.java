/*
 * Replaces the library's media-control view with a custom layout holding a preview image, but only
 * when a receiver is connected and media info is present. Dependencies are injected in the
 * constructor from the application component, so they are set before the view is built or
 * updateView runs. The image is filled by the model's current preview strategy. updateView, called
 * by the fragment on configuration change, collapses the image in landscape and restores it to
 * half the display height in portrait.
 */
package com.belnonex.evmelix.chromecast.castdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.mediarouter.app.MediaRouteControllerDialog;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.chromecast.ChromecastModel;
import com.belnonex.evmelix.chromecast.preview.PreviewImageHeight;
import com.belnonex.evmelix.core.utils.interfaces.IScreenConfiguration;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

import javax.inject.Inject;

public class EvmeLixMediaRouteControllerDialog extends MediaRouteControllerDialog {

    @Inject
    ChromecastModel chromecastModel;
    @Inject
    IScreenConfiguration screenConfiguration;

    private final PreviewImageHeight imageHeight;

    public EvmeLixMediaRouteControllerDialog(Context context) {
        super(context);
        ApplicationComponent.from(getContext()).inject(this);
        imageHeight = new PreviewImageHeight(context);
    }

    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        View customView;
        if(isDeviceConnected() && isMediaInfoPresent()) {
            customView = getCustomView();
            // Filling or sizing the image is left entirely to the strategy the model currently
            // returns.
            chromecastModel.getPreviewSourceStrategy().into((ImageView) customView.findViewById(R.id.imageView));
        } else {
            customView = super.onCreateMediaControlView(savedInstanceState);
        }
        return customView;
    }

    private View getCustomView() {
        return getLayoutInflater().inflate(R.layout.media_router_controller_dialog_fragment, null);
    }

    private boolean isDeviceConnected() {
        return chromecastModel.state().receiverState == ChromecastModel.ReceiverState.CONNECTED;
    }

    private boolean isMediaInfoPresent() {
        return chromecastModel.state().hasMediaInfo();
    }

    void updateView() {
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        if (imageView != null) {
            // In landscape the image is collapsed regardless of whether a bitmap has loaded.
            if (screenConfiguration.landscape(getContext())) {
                imageView.getLayoutParams().height = 0;
            } else if (isPreviewCanBeShown(imageView)) {
                imageView.getLayoutParams().height = imageHeight.getValue();
            }
            imageView.requestLayout();
        }
    }

    private boolean isPreviewCanBeShown(ImageView imageView) {
        // A drawable with a minimum height of 0 or 1 counts as not yet loaded, matching the 1 px
        // start height of the preview animation.
        return imageView.getDrawable() != null && imageView.getDrawable().getMinimumHeight() > 1;
    }
}

/*
 * Media route controller dialog that shows a custom layout with album art from the cast player
 * while a connected session has media, and the default controls otherwise. The owning fragment
 * calls updateIconHeight on configuration changes.
 */
package sellero;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.mediarouter.app.MediaRouteControllerDialog;

import app.di2.AppComponent;
import app.display2.ScreenQuery;
import app.image5.HalfWidthCalculator;
import cast.player.CastPlayer;

import com.belnonex.evmelix.R;

public class CastControllerDialog extends MediaRouteControllerDialog {

    CastPlayer castPlayer;
    ScreenQuery screenQuery;

    private final HalfWidthCalculator halfWidthCalculator;

    public CastControllerDialog(Context context) {
        super(context);

        // Injection runs before the view callbacks, which read castPlayer.
        AppComponent.from(getContext()).injectCastControllerDialog(this);

        halfWidthCalculator = new HalfWidthCalculator(context);
    }

    private View createCustomView() {
        return getLayoutInflater().inflate(R.layout.media_route_controller_dialog, null);
    }

    private boolean isCastConnected() {
        return castPlayer.getState().connection == CastPlayer.ConnectionState.CONNECTED;
    }

    private boolean isStateReady() {
        return castPlayer.getState().media.isPresent();
    }

    private boolean hasDrawableHeight(ImageView imageView) {
        // A drawable whose minimum height is 1 or less counts as having no usable height.
        return imageView.getDrawable() != null && imageView.getDrawable().getMinimumHeight() > 1;
    }

    @Override
    public View onCreateMediaControlView(Bundle savedInstanceState) {
        View view;
        // Both checks must pass, or the library's default control view is used.
        if (isCastConnected() && isStateReady()) {
            view = createCustomView();
            ImageView albumArt = view.findViewById(R.id.album_art);
            castPlayer.createRemoteView().loadInto(albumArt);
        } else {
            view = super.onCreateMediaControlView(savedInstanceState);
        }
        return view;
    }

    void updateIconHeight() {
        ImageView icon = findViewById(R.id.album_art);
        if (icon != null) {
            if (screenQuery.isLandscape(getContext())) {
                // Landscape collapses the art to zero height; portrait applies half the width only
                // when the drawable has height, otherwise the earlier height stays.
                icon.getLayoutParams().height = 0;
            } else if (hasDrawableHeight(icon)) {
                icon.getLayoutParams().height = halfWidthCalculator.getHalfWidth();
            }
            icon.requestLayout();
        }
    }
}

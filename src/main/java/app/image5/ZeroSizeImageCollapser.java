package app.image5;

import android.view.View;
import android.widget.ImageView;

/**
 * Used when there is no picture to show: the image view is emptied and takes no space.
 */
public class ZeroSizeImageCollapser implements ImageCollapser {

    @Override
    public void loadInto(ImageView imageView) {
        imageView.setImageDrawable(null);
        imageView.setVisibility(View.GONE);
    }
}

package app.image5;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the picture of the media playing on the cast device, loaded from its content address.
 */
public class ImageLoader implements ImageCollapser {
    private final Context context;
    private final String contentId;

    public ImageLoader(Context context, String contentId) {
        this.context = context;
        this.contentId = contentId;
    }

    @Override
    public void loadInto(ImageView imageView) {
        Glide.with(context).load(contentId).into(imageView);
    }
}

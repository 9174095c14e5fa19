/*
 * Builds the Cast MediaInfo for a movie. The title and subtitle come from the TitleFactory, and
 * the preview bitmap is shrunk so neither side exceeds 350 pixels, then compressed and
 * Base64-encoded as the thumbnail. The content type is fixed to MP4 and the stream type to
 * buffered. getBitmap returns the full-size preview, not the scaled thumbnail.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.belnonex.evmelix.player.TitleFactory;
import com.belnonex.evmelix.utils.BitmapUtils;

public class VideoProvider implements MediaProvider {

    private static final int BITMAP_COMPRESS_QUALITY = 80;

    /**
     * Longest side, in pixels, allowed for the thumbnail; smaller bitmaps are not enlarged.
     */
    private static final int MAX_VIDEO_SIDE_SIZE = 350;

    private final String url;

    private final Bitmap previewBitmap;

    private final TitleFactory titleFactory;

    public VideoProvider(String url, TitleFactory titleFactory, Bitmap previewBitmap) {
        this.url = url;
        this.titleFactory = titleFactory;
        this.previewBitmap = previewBitmap;
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, titleFactory.getTitle());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, titleFactory.getSubtitle());
        // previewBitmap must be non-null here, because scaleBitmap reads its width and height.
        final Bitmap thumbnail = scaleBitmap(previewBitmap);
        final String imageBase64 = BitmapUtils.getBase64StringFromBitmap(thumbnail, BITMAP_COMPRESS_QUALITY);
        movieMetadata.addImage(new WebImage(Uri.parse(imageBase64)));
        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(getContentType())
                .setMetadata(movieMetadata)
                .build();
    }

    /**
     * Divides both sides by one ratio, the longest side over 350, so the aspect is kept: a 700x400
     * preview gives a ratio of 2.0 and a 350x200 thumbnail. A square larger than 350 keeps the
     * starting 350x350 targets, since neither branch runs. A bitmap with both sides at most 350 is
     * returned unchanged.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int desiredWidth = MAX_VIDEO_SIDE_SIZE;
        int desiredHeight = MAX_VIDEO_SIDE_SIZE;
        if (width > MAX_VIDEO_SIDE_SIZE || height > MAX_VIDEO_SIDE_SIZE) {
            if (width > height) {
                // The float cast keeps the fraction; with integer division, a 500-pixel width
                // would give a ratio of 1 and stay unscaled.
                final float ratio = (float) width / MAX_VIDEO_SIDE_SIZE;
                desiredHeight = (int) (height / ratio);
                desiredWidth = (int) (width / ratio);
            }
            else if (height > width) {
                final float ratio = (float) height / MAX_VIDEO_SIDE_SIZE;
                desiredHeight = (int) (height / ratio);
                desiredWidth = (int) (width / ratio);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true);
        }
        return bitmap;
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.VIDEO;
    }

    @Override
    public Bitmap getBitmap() {
        return previewBitmap;
    }

    private String getContentType() {
        // TODO get content type according to file extension.
        return "video/mp4";
    }

}

/*
 * Builds the Cast MediaInfo for a music track. It takes a stream URL, a title and subtitle from a
 * TitleFactory, and a bitmap that is compressed and Base64-encoded as the track image. The stored
 * values are fixed at construction, while each getMediaInfo call reads the title factory and
 * encodes the bitmap again.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.belnonex.evmelix.player.TitleFactory;
import com.belnonex.evmelix.utils.BitmapUtils;

public class AudioProvider implements MediaProvider {

    /**
     * Quality value passed to BitmapUtils when the bitmap is encoded for the cast metadata.
     */
    private static final int BITMAP_COMPRESS_QUALITY = 60;

    private final String url;

    private final Bitmap bitmap;

    private final TitleFactory titleFactory;

    public AudioProvider(String url, TitleFactory titleFactory,  Bitmap bitmap) {
        this.url = url;
        this.titleFactory = titleFactory;
        this.bitmap = bitmap;
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaMetadata audioMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        audioMetadata.putString(MediaMetadata.KEY_TITLE, titleFactory.getTitle());
        audioMetadata.putString(MediaMetadata.KEY_SUBTITLE, titleFactory.getSubtitle());
        // Goes through getBitmap, so the image sent matches the bitmap reported to callers; the
        // Base64 string is then parsed as a Uri for the WebImage.
        final String bitmapBase64 = BitmapUtils.getBase64StringFromBitmap(getBitmap(),
                BITMAP_COMPRESS_QUALITY);
        audioMetadata.addImage(new WebImage(Uri.parse(bitmapBase64)));

        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("audio/mp3")
                .setMetadata(audioMetadata)
                .build();
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.AUDIO;
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }
}

/*
 * Generic contract for caching thumbnail bitmaps per entity, where each thumbnail is addressed by
 * the entity plus a width and height, so one entity can hold several sizes; removeThumbnail takes
 * only the entity.
 */
package com.belnonex.evmelix.core.manager.interfaces;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import java.io.File;
import java.util.List;

public interface ThumbnailCacheManager<Entity> {
    boolean hasThumbnail(Entity entity, int thumbWidth, int thumbHeight);

    List<ThumbnailSize> getThumbnailSizes(Entity entity);

    List<File> getThumbnailFiles(Entity entity);

    File getThumbnailFile(Entity entity, int thumbWidth, int thumbHeight);

    Bitmap loadThumbnail(Entity entity, int thumbWidth, int thumbHeight);

    void cacheThumbnail(Entity entity, Bitmap bitmap, int thumbWidth, int thumbHeight);

    void removeThumbnail(Entity entity);
}

/*
 * Stores and reads bitmap thumbnails on disk: one folder per file, taken from
 * CacheManager.getFileThumbnailFolder, and one file per size, named width, "x", height plus
 * ".webp". cacheThumbnail encodes with lossy high-quality options and then hands a cleanCache(0)
 * call to a TimeSkippableActionExecutor. hasThumbnail, loadThumbnail and cacheThumbnail all
 * resolve the same name through getThumbnailFile, and getThumbnailSizes parses the names in the
 * folder back into sizes.
 */
package com.belnonex.evmelix.manager;

import android.graphics.Bitmap;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.manager.TimeSkippableActionExecutor;
import com.belnonex.evmelix.core.manager.interfaces.CacheManager;
import com.belnonex.evmelix.core.manager.interfaces.ThumbnailCacheManager;
import com.belnonex.evmelix.core.utils.FileUtils;
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ThumbnailCacheManagerImpl implements ThumbnailCacheManager<FileInfo> {
    private final CacheManager cacheManager;
    private final ThumbnailDecoder thumbnailDecoder;
    private final ThumbnailEncoder thumbnailEncoder;
    private final ThumbnailEncoderOptions thumbnailEncoderOptions;

    private final static String FILE_EXTENSION = ".webp";
    private final static String SIZE_SEPARATOR = "x";

    /**
     * Passed to timeSkippableActionExecutor with every cache write; how it is used is up to that
     * executor.
     */
    private final static int CLEAN_CACHE_REPEAT_DELAY = 40000;

    private final TimeSkippableActionExecutor timeSkippableActionExecutor;

    @Inject
    public ThumbnailCacheManagerImpl(CacheManager cacheManager, ThumbnailDecoder thumbnailDecoder, ThumbnailEncoder thumbnailEncoder) {
        this.cacheManager = cacheManager;
        this.thumbnailDecoder = thumbnailDecoder;
        this.thumbnailEncoder = thumbnailEncoder;
        thumbnailEncoderOptions = new ThumbnailEncoderOptions.LossyHighQuality();
        timeSkippableActionExecutor = new TimeSkippableActionExecutor();
    }

    /**
     * For width 320 and height 240, this resolves to 320x240.webp inside the file's thumbnail
     * folder.
     */
    public File getThumbnailFile(final FileInfo file, int width, int height) {
        final File rootFolderForFile = cacheManager.getFileThumbnailFolder(file);
        final String fileSizeString = generateThumbnailFileNameForSize(width, height);
        return new File(rootFolderForFile, fileSizeString + FILE_EXTENSION);
    }

    public boolean hasThumbnail(final FileInfo file, int width, int height) {
        final File thumbnailFile = getThumbnailFile(file, width, height);
        // A zero-length file counts as missing.
        return thumbnailFile.exists() && thumbnailFile.length() > 0;
    }

    public void removeThumbnail(FileInfo file) {
        File fileThumbnailFolder = cacheManager.getFileThumbnailFolder(file);
        // Deletes the whole folder, so every cached size for this file goes at once.
        FileUtils.deleteFileOrDir(fileThumbnailFolder);
    }

    public Bitmap loadThumbnail(FileInfo file, int width, int height) {
        return thumbnailDecoder.decodeImage(getThumbnailFile(file, width, height));
    }

    public void cacheThumbnail(final FileInfo file, final Bitmap bitmap, int width, int height) {
        File thumbnailFile = getThumbnailFile(file, width, height);
        thumbnailEncoder.encode(bitmap, thumbnailFile, thumbnailEncoderOptions);

        // Cleanup is requested only after the encoder has returned.
        timeSkippableActionExecutor.execute(() -> cacheManager.cleanCache(0), CLEAN_CACHE_REPEAT_DELAY);
    }

    @Override
    public List<File> getThumbnailFiles(FileInfo fileInfo) {
        final File rootFolderForFile = cacheManager.getFileThumbnailFolder(fileInfo);

        // A missing folder, a null from listFiles or an empty folder each yield an immutable empty
        // list; otherwise the fixed-size list from Arrays.asList is returned.
        final File[] files = rootFolderForFile.exists() ? rootFolderForFile.listFiles() : null;
        return files != null && files.length > 0 ? Arrays.asList(files) : Collections.emptyList();
    }

    @Override
    public List<ThumbnailSize> getThumbnailSizes(FileInfo fileInfo) {
        return Stream.of(getThumbnailFiles(fileInfo))
                .map(this::getThumbnailSize)
                .toList();
    }

    private ThumbnailSize getThumbnailSize(File file) {
        String fileNameWithoutExtension = FileUtils.extractFileNameWithoutExtension(file.getPath());
        return extractSizeFromThumbnailFileName(fileNameWithoutExtension);
    }

    private String generateThumbnailFileNameForSize(int width, int height) {
        return String.valueOf(width) + SIZE_SEPARATOR + String.valueOf(height);
    }

    /**
     * Inverse of generateThumbnailFileNameForSize: "320x240" splits on "x" into 320 and 240. Every
     * file in the thumbnail folder must follow this name form, because any other name makes
     * parseInt or the index access throw, which fails getThumbnailSizes as a whole.
     */
    private ThumbnailSize extractSizeFromThumbnailFileName(String fileName) {
        String[] split = fileName.split(SIZE_SEPARATOR);
        int width = Integer.parseInt(split[0]);
        int height = Integer.parseInt(split[1]);
        return new RawThumbnailSize(width, height);
    }
}

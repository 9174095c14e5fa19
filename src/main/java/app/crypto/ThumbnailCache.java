/*
 * Stores thumbnails as WebP files, one per requested size, named like "320x240.webp" in a folder
 * at the item's data location from PathsFactory. A thumbnail is valid while its file time is not
 * older than the item's modified time. putBitmap stamps the file with that time, and every lookup
 * through fileFor deletes files that fall behind it. Writes also schedule a throttled cache trim,
 * and item removal is handed to CacheEvicter. The Object-typed BitmapPool and FirstConsumer
 * methods cast to FileInfo2 and forward to the typed methods.
 */
package app.crypto;

import android.graphics.Bitmap;

import app.cache.cleanup.FirstConsumer;
import app.cache2.BitmapPool;
import app.model.FileInfo2;
import app.storage4.PathsFactory;
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailDecoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoder;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailEncoderOptions;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.throttle.Throttle;
import app.util3.PathUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ThumbnailCache implements BitmapPool, FirstConsumer {

    private final PathsFactory pathFactory;
    private final CacheTrimmer trimmer;
    private final CacheEvicter validator;
    private final ThumbnailDecoder bitmapDecoder;
    private final ThumbnailEncoder bitmapEncoder;
    /**
     * One lossy high-quality option set is shared by every encode.
     */
    private final ThumbnailEncoderOptions encodeOptions = new ThumbnailEncoderOptions.LossyHighQuality();
    /**
     * Per-cache throttle for the trims started by putBitmap.
     */
    private final Throttle deferredRunner = new Throttle();

    public ThumbnailCache(PathsFactory pathFactory, CacheTrimmer trimmer,
                          CacheEvicter validator, ThumbnailDecoder bitmapDecoder,
                          ThumbnailEncoder bitmapEncoder) {
        this.pathFactory = pathFactory;
        this.trimmer = trimmer;
        this.validator = validator;
        this.bitmapDecoder = bitmapDecoder;
        this.bitmapEncoder = bitmapEncoder;
    }

    private ThumbnailSize parseSize(String sizeStr) {
        // Expects "WxH": "320x240" gives width 320 and height 240, and a name of any other form
        // throws while parsing.
        String[] parts = sizeStr.split("x");
        int w = Integer.parseInt(parts[0]);
        int h = Integer.parseInt(parts[1]);
        return new RawThumbnailSize(w, h);
    }

    private String sizeKey(int width, int height) {
        return width + "x" + height;
    }

    private ThumbnailSize sizeFromFile(File file) {
        return parseSize(PathUtils.getBaseName(file.getPath()));
    }

    private void deleteIfExpired(FileInfo2 info, File file) {
        // Example: a file stored with item time 1000, after the item changes to time 2000, gives
        // 1000 < 2000, so the file is deleted.
        if (file.exists() && file.lastModified() < info.getModifiedTime()) {
            file.delete();
        }
    }

    private void trimAsync() {
        // Asks for no extra free space; the trimmer still deletes only when orphaned files reach
        // the cache limit.
        trimmer.trim(0);
    }

    private boolean isValidEntry(FileInfo2 info, File file) {
        deleteIfExpired(info, file);
        // Zero-length files count as missing.
        return file.exists() && file.length() > 0;
    }

    @Override
    public void remove(Object value) {
        // A value that is not a FileInfo2 throws ClassCastException here and in the other adapter
        // methods.
        removeEntry((FileInfo2) value);
    }

    /**
     * As the thumbnail cache cleaner: drops the item's thumbnails.
     */
    @Override
    public void accept(Object value) {
        removeEntry((FileInfo2) value);
    }

    @Override
    public void put(Object value, Bitmap bitmap, int width, int height) {
        putBitmap((FileInfo2) value, bitmap, width, height);
    }

    @Override
    public File getFile(Object value, int width, int height) {
        return fileFor((FileInfo2) value, width, height);
    }

    @Override
    public boolean contains(Object value, int width, int height) {
        return hasEntry((FileInfo2) value, width, height);
    }

    @Override
    public List getEntries(Object value) {
        return listSizes((FileInfo2) value);
    }

    @Override
    public Bitmap getBitmap(Object value, int width, int height) {
        return loadBitmap((FileInfo2) value, width, height);
    }

    public void putBitmap(FileInfo2 info, Bitmap bitmap, int width, int height) {
        File outputFile = fileFor(info, width, height);
        bitmapEncoder.encode(bitmap, outputFile, encodeOptions);
        // The write itself updates the file time, so the stamp must come after encoding; later
        // expiry checks compare against this value.
        outputFile.setLastModified(info.getModifiedTime());
        // Hands the trim to the Throttle with 40000 instead of trimming after every write.
        deferredRunner.runThrottled(this::trimAsync, 40000);
    }

    public List listCacheFiles(FileInfo2 info) {
        File directory = pathFactory.create(info).getDataFile();
        // A missing directory gives no files rather than an empty array.
        File[] allFiles = directory.exists() ? directory.listFiles() : null;
        return (allFiles == null ? Stream.<File>empty() : Arrays.stream(allFiles))
                .filter(file -> isValidEntry(info, file))
                .collect(Collectors.toList());
    }

    public List listSizes(FileInfo2 info) {
        // The base name of each valid file is parsed back into a size.
        return ((List<File>) listCacheFiles(info)).stream().map(file -> sizeFromFile(file)).collect(Collectors.toList());
    }

    public File fileFor(FileInfo2 info, int width, int height) {
        File directory = pathFactory.create(info).getDataFile();
        String name = sizeKey(width, height) + ".webp";
        File result = new File(directory, name);
        // Because getting a path may delete a stale file, getFile, hasEntry and loadBitmap all
        // prune expired thumbnails as a side effect.
        deleteIfExpired(info, result);
        return result;
    }

    public boolean hasEntry(FileInfo2 info, int width, int height) {
        File file = fileFor(info, width, height);
        return file.exists() && file.length() > 0;
    }

    public Bitmap loadBitmap(FileInfo2 info, int width, int height) {
        return bitmapDecoder.decodeImage(fileFor(info, width, height));
    }

    public void removeEntry(FileInfo2 info) {
        // Eviction is done entirely by CacheEvicter; this class deletes no files here.
        validator.invalidate(info);
    }
}

package com.dorrero.develop.exoplayer.data_source.factory;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * A {@link DataSource.Factory} that creates a {@link CacheDataSource}
 * that caches data from the upstream source into a {@link SimpleCache}.
 */
public class CachedDataSourceFactory implements DataSource.Factory {

    /**
     * 100 MiB: 1024 * 1024 * 100 = 104,857,600 bytes, all int arithmetic that fits before widening
     * to long.
     */
    private static final long DEFAULT_MAX_CACHE_SIZE = 1024 * 1024 * 100;

    private final DataSource.Factory dataSourceFactory;
    private final File file;
    private final long maxCacheSize;
    private final Context context;
    private SimpleCache cache;

    /**
     * @param dataSourceFactory A {@link DataSource.Factory} to obtain upstream data source.
     * @param file              A directory file to save cache on it.
     * @param context           A {@link Context} to use for creating a default {@link StandaloneDatabaseProvider}.
     */
    public CachedDataSourceFactory(DataSource.Factory dataSourceFactory, File file, Context context) {
        this(dataSourceFactory, file, context, DEFAULT_MAX_CACHE_SIZE);
    }

    /**
     * @param dataSourceFactory A {@link DataSource.Factory} to obtain upstream data source.
     * @param file              A directory file to save cache on it.
     * @param context           A {@link Context} to use for creating a default {@link StandaloneDatabaseProvider}.
     * @param maxCacheSize      Maximum size of cache
     */
    public CachedDataSourceFactory(DataSource.Factory dataSourceFactory, File file, Context context,
            long maxCacheSize) {
        this.dataSourceFactory = dataSourceFactory;
        this.file = file;
        this.maxCacheSize = maxCacheSize;
        this.context = context;
    }

    @Override
    public DataSource createDataSource() {
        synchronized (this) {
            if (cache == null) {
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
                cache = new SimpleCache(file, evictor, new StandaloneDatabaseProvider(context));
            }
        }
        return new CacheDataSource(cache, dataSourceFactory.createDataSource());
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }
}

/*
 * Wraps another DataSource.Factory so that each DataSource it returns reads through a disk cache
 * kept in the given folder. The cache is created on the first createDataSource call, with a
 * least-recently-used evictor capped at maxCacheSize bytes and an ExoDatabaseProvider for its
 * index. The same cache then backs every later data source. The upstream factory supplies a fresh
 * source on each call, and CacheDataSource uses it for data the cache does not hold.
 */
package com.sellalin.zuzik.exoplayer.data_source.factory;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class CachedDataSourceFactory implements DataSource.Factory {

  private final DataSource.Factory dataSourceFactory;
  private final File file;
  private final long maxCacheSize;
  private final Context context;
  /**
   * Null until the first createDataSource call, which creates it while holding this object's
   * monitor.
   */
  private Cache simpleCache;

  /**
   * 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB); the product fits in an int before it is
   * widened to long.
   */
  private static final long DEFAULT_MAX_CACHE_SIZE = 100 * 1024 * 1024;

  public CachedDataSourceFactory(DataSource.Factory dataSourceFactory, File file, Context context) {
    this(dataSourceFactory, file, context, DEFAULT_MAX_CACHE_SIZE);
  }

  /**
   * maxCacheSize goes to the LRU evictor, which removes the least recently used content once the
   * cache grows past this many bytes.
   */
  public CachedDataSourceFactory(DataSource.Factory dataSourceFactory, File file, Context context, long maxCacheSize) {
    this.dataSourceFactory = dataSourceFactory;
    this.file = file;
    this.maxCacheSize = maxCacheSize;
    this.context = context;
  }

  @NonNull
  @Override
  public DataSource createDataSource() {
    // The SimpleCache is built once and reused by later calls, since SimpleCache allows only one
    // instance per folder.
    synchronized (this) {
      if (simpleCache == null) {
        simpleCache = new SimpleCache(file, new LeastRecentlyUsedCacheEvictor(maxCacheSize), new ExoDatabaseProvider(context));
      }
    }
    return new CacheDataSource(simpleCache, dataSourceFactory.createDataSource());
  }

  public long getMaxCacheSize() {
    return maxCacheSize;
  }
}

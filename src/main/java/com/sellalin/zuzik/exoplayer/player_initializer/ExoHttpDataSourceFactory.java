/*
 * Wraps ExoPlayer's DefaultHttpDataSource.Factory so that each HTTP data source it creates carries
 * a fixed map of extra request headers. The constructors set the user agent and the timeouts on
 * the inner factory. createDataSource builds a source from the inner factory and then copies every
 * header entry onto that source, so the headers are set on each source and not as the factory's
 * defaults.
 */
package com.sellalin.zuzik.exoplayer.player_initializer;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

public final class ExoHttpDataSourceFactory implements HttpDataSource.Factory {

    private final DefaultHttpDataSource.Factory factory;
    private final Map<String, String> headers;

    /**
     * Timeouts are in milliseconds. The headers map is kept by reference, so entries changed after
     * construction show up in sources created later.
     */
    public ExoHttpDataSourceFactory(String userAgent, int connectTimeout, int readTimeout, Map<String, String> headers) {
        this.factory = new DefaultHttpDataSource.Factory();
        this.headers = headers;

        factory.setConnectTimeoutMs(connectTimeout);
        factory.setUserAgent(userAgent);
        factory.setReadTimeoutMs(readTimeout);
    }

    public ExoHttpDataSourceFactory(String userAgent, Map<String, String> headers) {
        this(userAgent, DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS, DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, headers);
    }

    @Override
    public DefaultHttpDataSource createDataSource() {
        DefaultHttpDataSource dataSource = factory.createDataSource();
        for (Map.Entry<String, String> entry: headers.entrySet()) {
            dataSource.setRequestProperty(entry.getKey(), entry.getValue());
        }
        return dataSource;
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(final Map<String, String> stringStringMap) {
        // This returns this wrapper, not the wrapped factory, so chained calls keep the extra
        // headers.
        factory.setDefaultRequestProperties(stringStringMap);
        return this;
    }

    /**
     * Reports only this wrapper's own header map. Properties passed to setDefaultRequestProperties
     * live on the inner factory and are not included here.
     */
    public HttpDataSource.RequestProperties getDefaultRequestProperties() {
        HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();
        for (Map.Entry<String, String> entry: headers.entrySet()) {
            requestProperties.set(entry.getKey(), entry.getValue());
        }
        return requestProperties;
    }

}

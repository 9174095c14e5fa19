/*
 * Media3 DataSource.Factory producing HTTP sources with a fixed user agent, timeouts and extra
 * request headers. The constructors set up one DefaultHttpDataSource.Factory; createDataSource
 * takes a source from it and sets every header entry on it.
 */
package app.player2;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import java.util.Map;
import java.util.Set;

public final class HeadersDataSourceFactory
        implements DataSource.Factory {
    private final DefaultHttpDataSource.Factory dataSourceFactory;
    private final Map headers;

    public HeadersDataSourceFactory(String userAgent, Map headers) {
        // Both timeouts default to 8000 ms.
        this(userAgent, 8000, 8000, headers);
    }

    @Override
    public DefaultHttpDataSource createDataSource() {
        DefaultHttpDataSource dataSource = dataSourceFactory.createDataSource();
        // The map is read on each call, so later changes reach later sources; keys and values must
        // be Strings or the casts throw.
        for (Map.Entry header : (Set<Map.Entry>) headers.entrySet()) {
            dataSource.setRequestProperty((String) header.getKey(), (String) header.getValue());
        }
        return dataSource;
    }

    public HeadersDataSourceFactory(String userAgent, int connectTimeout, int readTimeout, Map headers) {
        dataSourceFactory = new DefaultHttpDataSource.Factory();
        this.headers = headers;
        dataSourceFactory.setConnectTimeoutMs(connectTimeout);
        dataSourceFactory.setUserAgent(userAgent);
        dataSourceFactory.setReadTimeoutMs(readTimeout);
    }
}

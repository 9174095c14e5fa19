package app.player2;

import java.util.Map;
import java.util.Set;

public final class HeadersDataSourceFactory
        implements androidx.media3.datasource.a_2.a_3 {
    private final androidx.media3.datasource.c_2.b_2 dataSourceFactory;
    /**
     * The map is read again on every createDataSource, so later changes to it reach later sources.
     */
    private final Map headers;

    public HeadersDataSourceFactory(String userAgent, Map headers) {
        // Uses 8000 for both the connect and read timeout.
        this(userAgent, 8000, 8000, headers);
    }

    @Override
    public androidx.media3.datasource.c_2 createDataSource() {
        androidx.media3.datasource.c_2 dataSource = dataSourceFactory.createDataSource();
        // Keys and values must be Strings or the casts throw; a null map fails here, not in the
        // constructor.
        for (Map.Entry header : (Set<Map.Entry>) headers.entrySet()) {
            dataSource.C((String) header.getKey(), (String) header.getValue());
        }
        return dataSource;
    }

    public HeadersDataSourceFactory(String userAgent, int connectTimeout, int readTimeout, Map headers) {
        dataSourceFactory = new androidx.media3.datasource.c_2.b_2();
        this.headers = headers;
        dataSourceFactory.b(connectTimeout);
        dataSourceFactory.d(userAgent);
        dataSourceFactory.c(readTimeout);
    }
}

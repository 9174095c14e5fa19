/*
 * Collects the settings with chained setters, then build assembles an OkHttp client and wraps a
 * Retrofit instance around it. Interceptors run in the order they are added, with the first one
 * outermost: user agent, logging, errors, the retry interceptors, and then the access token. The
 * token refresher, if set, is installed as OkHttp's authenticator, which OkHttp calls on 401
 * responses, and a given certificate replaces the default socket factory and trust manager. Every
 * call to build makes a new client from the values set so far.
 */
package com.belnonex.evmelix.api.connection.apiclient;

import android.util.Log;

import com.belnonex.evmelix.api.connection.certificate.CertificateManager;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.api.connection.gateway.interfaces.AccessTokenProvider;
import com.belnonex.evmelix.api.connection.retrofit.AuthInterceptor;
import com.belnonex.evmelix.api.connection.retrofit.Authenticator;
import com.belnonex.evmelix.api.connection.retrofit.ErrorInterceptor;
import com.belnonex.evmelix.api.connection.retrofit.RetryWithDelayInterceptor;
import com.belnonex.evmelix.api.connection.retrofit.UserAgentInterceptor;
import com.belnonex.evmelix.api.connection.retry.RetryPolicyConfiguration;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;

import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Builds the Retrofit client of one server: its address, user agent, timeouts, retry policy,
 * access token and token refresh, and an optional pinned certificate. Failed responses reach the
 * caller as ApiException; JSON bodies are read with Gson and calls may return RxJava streams.
 */
public class ApiClientWrapperBuilder {

    /**
     * How much of each call is written to the log.
     */
    public enum LoggingLevel {
        /**
         * The log method only tells BASIC from the rest: HEADERS and BODY both add the header
         * lines, and no body is written.
         */
        NONE, BASIC, HEADERS, BODY
    }

    private static final String LOG_TAG = "ApiClient";
    /**
     * The read, write and connect timeouts all start at 60 seconds unless they are set.
     */
    private static final long DEFAULT_TIMEOUT_IN_SECONDS = 60L;

    private final String baseUrl;
    private String userAgent;
    private LoggingLevel loggingLevel = LoggingLevel.NONE;
    private long readTimeoutInSeconds = DEFAULT_TIMEOUT_IN_SECONDS;
    private long writeTimeoutInSeconds = DEFAULT_TIMEOUT_IN_SECONDS;
    private long connectionTimeoutInSeconds = DEFAULT_TIMEOUT_IN_SECONDS;
    private RetryPolicyConfiguration retryPolicyConfiguration;
    private AccessTokenProvider accessTokenProvider;
    private OAuthRefreshTokenManager<? extends Token> refreshTokenManager;
    private X509Certificate sslCertificate;

    public ApiClientWrapperBuilder(String baseUrl) {
        // Retrofit resolves relative service paths only against an address ending in a slash.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public ApiClientWrapperBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public ApiClientWrapperBuilder setLoggingLevel(LoggingLevel loggingLevel) {
        // Null is read as NONE, so build never has to check this field.
        this.loggingLevel = loggingLevel == null ? LoggingLevel.NONE : loggingLevel;
        return this;
    }

    public ApiClientWrapperBuilder setReadTimeoutInSeconds(long seconds) {
        // The value is in seconds; OkHttp treats 0 as no timeout.
        this.readTimeoutInSeconds = seconds;
        return this;
    }

    public ApiClientWrapperBuilder setWriteTimeoutInSeconds(long seconds) {
        this.writeTimeoutInSeconds = seconds;
        return this;
    }

    public ApiClientWrapperBuilder setConnectionTimeoutInSeconds(long seconds) {
        this.connectionTimeoutInSeconds = seconds;
        return this;
    }

    public ApiClientWrapperBuilder setRetryPolicyConfiguration(RetryPolicyConfiguration configuration) {
        this.retryPolicyConfiguration = configuration;
        return this;
    }

    public ApiClientWrapperBuilder setAccessTokenProvider(AccessTokenProvider accessTokenProvider) {
        this.accessTokenProvider = accessTokenProvider;
        return this;
    }

    public ApiClientWrapperBuilder setRefreshTokenManager(OAuthRefreshTokenManager<? extends Token> refreshTokenManager) {
        this.refreshTokenManager = refreshTokenManager;
        return this;
    }

    public ApiClientWrapperBuilder setSslCertificate(X509Certificate certificate) {
        this.sslCertificate = certificate;
        return this;
    }

    public ApiClientWrapper build() {
        // The three timeouts apply to each OkHttp call.
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutInSeconds, TimeUnit.SECONDS)
                .connectTimeout(connectionTimeoutInSeconds, TimeUnit.SECONDS);

        if (userAgent != null) {
            // The user agent comes first, so every later interceptor sees the header.
            http.addInterceptor(new UserAgentInterceptor(userAgent));
        }
        if (loggingLevel != LoggingLevel.NONE) {
            // Logging sits outside the error and retry interceptors, so one request/response pair
            // is logged per call, and the time it measures includes every retry and delay.
            http.addInterceptor(this::log);
        }
        // Outside the retries, so only the last answer of a retried call becomes an error.
        http.addInterceptor(new ErrorInterceptor());
        if (retryPolicyConfiguration != null) {
            // One retry interceptor is added per error code, and all of them share the same count.
            // The no-delay ones are added first, so they wrap the delayed ones.
            int count = retryPolicyConfiguration.getRetryCount();
            for (ErrorCode code : retryPolicyConfiguration.getErrorsWhichNeedRetryWithoutDelay()) {
                http.addInterceptor(new RetryWithDelayInterceptor(count, 0, code));
            }
            for (ErrorCode code : retryPolicyConfiguration.getErrorsWhichNeedRetryWithDelay()) {
                // With delayed retries the configured delay is passed for each code, while the
                // no-delay loop passes 0.
                http.addInterceptor(new RetryWithDelayInterceptor(count, retryPolicyConfiguration.getDelayInSeconds(), code));
            }
        }
        // Innermost, so every try asks for the current token.
        if (accessTokenProvider != null) {
            http.addInterceptor(new AuthInterceptor(accessTokenProvider));
        }
        if (refreshTokenManager != null) {
            // OkHttp asks the authenticator for a new request when a response has code 401.
            http.authenticator(new Authenticator(refreshTokenManager));
        }
        if (sslCertificate != null) {
            // The socket factory and trust manager come from the same manager, so the connection
            // trusts that one certificate.
            CertificateManager certificateManager = new CertificateManager(sslCertificate);
            http.sslSocketFactory(certificateManager.getSocketFactory(), certificateManager.getTrustManager());
        }

        // The base URL already ends in a slash from the constructor, as Retrofit requires.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http.build())
                // JSON, and XML for the calls marked @XmlResponse (the office editor's discovery).
                .addConverterFactory(new converters.ResponseConverterFactory())
                .addCallAdapterFactory(new RxCallAdapterFactory())
                .build();
        return new ApiClientWrapper(retrofit);
    }

    /**
     * Method and URL are written on the way out, and the code, URL and time on the way back. Time
     * is truncated to milliseconds, so 1,900,000 ns logs as 1 ms.
     */
    private Response log(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // With BASIC only the request line is written; any other level adds the headers on the
        // next line.
        Log.d(LOG_TAG, "--> " + request.method() + " " + request.url()
                + (loggingLevel == LoggingLevel.BASIC ? "" : "\n" + request.headers()));
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Log.d(LOG_TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + " ms)"
                + (loggingLevel == LoggingLevel.BASIC ? "" : "\n" + response.headers()));
        return response;
    }
}

/*
 * Configures networking: HTTP clients built with ApiClientOptions, two retry policies, token
 * stores with their fallback chains, and connectivity checkers. The constructor fixes a user-agent
 * string, both RetryPolicy objects and a certificate Result from AuthModule's default module. Each
 * client built through applyCertificate carries that certificate only when the Result succeeded.
 * Clients differ by where their base address comes from, their retry policy, token provider and
 * timeouts. Beyond those fields no state is kept.
 */
package app.di4;

import android.content.Context;

import app.backupconfig.AnalyticsProvider;
import app.backupconfig.ApiClientParameters;
import app.gardaro.ResourceStrings;
import app.network.retry.RetryPolicy;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import util.result.Result;
import api.client.ApiClientOptions;
import api.client.ApiClientOptions.LoggingLevel;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import user.UserInfoLoader;
import api.user.ApiClientFactory;
import session.SessionTokenProvider;
import session.TokenSessionProvider;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import account.auth.AuthModule;
import availability.NetworkAvailability;
import app.network.NetworkConnectivity;
import app.network.MobileNetworkChecker;
import app.network.NetworkChecker;
import app.network.NetworkMonitor;
import app.network.NetworkStatusChecker;
import app.network.WifiNetworkChecker;
import network.ConnectivityObserver;
import app.network2.ConnectionHolder;
import app.dirs.CacheFactory;
import app.download2.FileTransferFactory;
import app.dirs.DefaultCacheFactory;
import app.download2.TransferFactory;
import app.filetransfer.DefaultRequestFactory;
import app.filetransfer.RequestFactory;
import auth.token.AuthorizationFallbackManager;
import auth.token.AuthorizationTokenStore;
import auth.token.RefreshFallbackManager;
import auth.token.RefreshTokenStore;
import app.sync4.SubscriptionHandler;
import app.sync4.TokenHolder;
import crypto.cipher.CipherWrapper;
import app.common.FeatureFlagsImpl;
import app.util3.FeatureFlags;
import okhttp3.OkHttpClient;

import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class NetworkModule2 {

    /**
     * Sent as the user agent of every ApiClientOptions client here and as the first
     * ApiClientParameters argument; it is never any client's base address.
     */
    private final String baseUrl;
    /**
     * Policy for most clients here: up to 5 retries, with the four listed server error codes
     * retried without delay.
     */
    private final RetryPolicy retryConfig;
    /**
     * Policy used only by provideClientA: up to 5 retries. Client error codes are retried without
     * delay, and three server errors are retried with a delay value of 180.
     */
    private final RetryPolicy statusConfig;
    /**
     * Result of loading the client certificate. applyCertificate reads it, and a failed Result
     * leaves clients without a certificate.
     */
    private final Result<X509Certificate> certificateInfo;

    public NetworkModule2() {
        this.baseUrl = "11AOS_1160";
        // INSUFFICIENT_STORAGE is retried here but appears in neither statusConfig list, and no
        // retry delay is set.
        this.retryConfig = new RetryPolicy.Builder()
                .setMaxRetries(5)
                .setErrorsWhichNeedRetryWithoutDelay(
                        Arrays.asList(
                                ErrorCode.INTERNAL_ERROR,
                                ErrorCode.SERVICE_UNAVAILABLE,
                                ErrorCode.GATEWAY_TIMEOUT,
                                ErrorCode.INSUFFICIENT_STORAGE))
                .build();
        // The two lists share no code, so each listed error gets exactly one treatment.
        this.statusConfig = new RetryPolicy.Builder()
                .setMaxRetries(5)
                .setRetryDelay(180)
                .setErrorsWhichNeedRetryWithoutDelay(
                        Arrays.asList(ErrorCode.BAD_REQUEST, ErrorCode.UNAUTHORIZED, ErrorCode.FORBIDDEN,
                                ErrorCode.NOT_FOUND, ErrorCode.CONFLICT, ErrorCode.REQUEST_ENTITY_TOO_LARGE,
                                ErrorCode.UNSUPPORTED_MEDIA_TYPE, ErrorCode.RANGE_NOT_SATISFIABLE,
                                ErrorCode.UNPROCESSABLE_ENTITY))
                .setErrorsWhichNeedRetryWithDelay(
                        Arrays.asList(
                                ErrorCode.INTERNAL_ERROR,
                                ErrorCode.SERVICE_UNAVAILABLE,
                                ErrorCode.GATEWAY_TIMEOUT))
                .build();
        // Loaded once when the module is constructed, not once per client.
        this.certificateInfo = AuthModule.DefaultModule.getInstance().createDefaultClient();
    }

    /**
     * Returns builder.certificate(...) when the Result succeeded; otherwise it returns the builder
     * unchanged.
     */
    private ApiClientOptions applyCertificate(ApiClientOptions builder) {
        return certificateInfo.isSuccess() ? builder.certificate(certificateInfo.getValue()) : builder;
    }

    /**
     * The UserInfoLoader comes from ApiClientFactory.createClient over whichever ApiClientWrapper
     * is injected.
     */
    UserInfoLoader provideAuthenticator(ApiClientWrapper client) {
        return new ApiClientFactory(client).createClient();
    }

    /**
     * In OkHttp a read timeout of zero means reads never time out; the other timeouts keep
     * OkHttp's defaults.
     */
    OkHttpClient provideTimeoutConfig() {
        return new OkHttpClient.Builder()
                .readTimeout(0L, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Wi-Fi checker as NetworkAvailability. provideFileStorage and asStorage return mobile and
     * general status checkers under the same type.
     */
    NetworkAvailability provideStorageProvider(Context context) {
        return new WifiNetworkChecker(context);
    }

    /**
     * Bundles the user-agent string, the logging level and 300L as the third argument; this is the
     * ApiClientParameters that provideChainB receives.
     */
    ApiClientParameters provideRetryInterceptor(LoggingLevel level) {
        return new ApiClientParameters(baseUrl, level, 300L);
    }

    /**
     * The only client using statusConfig, so client errors such as NOT_FOUND are retried at once
     * and server errors after the delay; connect, read and write are each 120.
     */
    ApiClientWrapper provideClientA(AnalyticsProvider configProvider,
                                    LoggingLevel level,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getBaseUrl()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(statusConfig)
                .tokenProvider(new SessionTokenProvider())
                .subscriptionHandler(tokenHandler)
                .connectTimeout(120L)
                .readTimeout(120L)
                .writeTimeout(120L)
                .build();
    }

    /**
     * Same as provideClientC, except the base address comes from ResourceStrings.getEditLabel
     * instead of AnalyticsProvider.getBaseUrl.
     */
    ApiClientWrapper provideClientB(ResourceStrings configProvider,
                                    LoggingLevel level,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getEditLabel()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(retryConfig)
                .tokenProvider(new SessionTokenProvider())
                .subscriptionHandler(tokenHandler)
                .connectTimeout(120L)
                .readTimeout(120L)
                .writeTimeout(120L)
                .build();
    }

    /**
     * Binds DefaultCacheFactory as TransferFactory by returning the same object.
     */
    TransferFactory provideTransferFactory(DefaultCacheFactory factory) {
        return factory;
    }

    /**
     * Base address from AnalyticsProvider, retryConfig, a SessionTokenProvider, the given
     * subscription handler, and 120 for connect, read and write.
     */
    ApiClientWrapper provideClientC(AnalyticsProvider configProvider,
                                    LoggingLevel level,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getBaseUrl()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(retryConfig)
                .tokenProvider(new SessionTokenProvider())
                .subscriptionHandler(tokenHandler)
                .connectTimeout(120L)
                .readTimeout(120L)
                .writeTimeout(120L)
                .build();
    }

    /**
     * Binds FileTransferFactory as CacheFactory by returning the argument itself.
     */
    CacheFactory provideCacheFactory(FileTransferFactory factory) {
        return factory;
    }

    /**
     * Like provideClientC, but with 300 for all three timeouts.
     */
    ApiClientWrapper provideClientD(AnalyticsProvider configProvider,
                                    LoggingLevel level,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getBaseUrl()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(retryConfig)
                .tokenProvider(new SessionTokenProvider())
                .subscriptionHandler(tokenHandler)
                .connectTimeout(300L)
                .readTimeout(300L)
                .writeTimeout(300L)
                .build();
    }

    /**
     * Sets no retry policy; otherwise it matches provideClientC.
     */
    ApiClientWrapper provideClientE(AnalyticsProvider configProvider,
                                    LoggingLevel level,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getBaseUrl()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .tokenProvider(new SessionTokenProvider())
                .subscriptionHandler(tokenHandler)
                .connectTimeout(120L)
                .readTimeout(120L)
                .writeTimeout(120L)
                .build();
    }

    /**
     * Combines two handlers in a RefreshFallbackManager; the order of the arguments sets which one
     * is primary.
     */
    SubscriptionHandler provideChainA(SubscriptionHandler primary,
                                       SubscriptionHandler secondary) {
        return new RefreshFallbackManager(primary, secondary);
    }

    /**
     * Token store built from context, cipher and preference settings; provideSessionFactory builds
     * an AuthorizationTokenStore without settings.
     */
    TokenHolder provideSessionStore(Context context,
                                    CipherWrapper cipher,
                                    PreferenceSettingsManager settings) {
        return new RefreshTokenStore(context, cipher, settings);
    }

    /**
     * Sets no certificate, retry policy, token provider, subscription handler or read timeout. The
     * base address comes from getAltUrl, with 300 for connect and write.
     */
    ApiClientWrapper provideClientF(AnalyticsProvider configProvider,
                                    LoggingLevel level) {
        return new ApiClientOptions(configProvider.getAltUrl())
                .userAgent(baseUrl)
                .loggingLevel(level)
                .connectTimeout(300L)
                .writeTimeout(300L)
                .build();
    }

    /**
     * Same as provideClientF, but using getSecondaryUrl.
     */
    ApiClientWrapper provideClientG(AnalyticsProvider configProvider,
                                    LoggingLevel level) {
        return new ApiClientOptions(configProvider.getSecondaryUrl())
                .userAgent(baseUrl)
                .loggingLevel(level)
                .connectTimeout(300L)
                .writeTimeout(300L)
                .build();
    }

    /**
     * A constant NONE level, the only logging level this module supplies itself.
     */
    LoggingLevel provideNoneLevel() {
        return LoggingLevel.NONE;
    }

    /**
     * Mobile-network checker under the NetworkAvailability type.
     */
    NetworkAvailability provideFileStorage(Context context) {
        return new MobileNetworkChecker(context);
    }

    /**
     * Exposes a NetworkChecker as NetworkAvailability without wrapping it.
     */
    NetworkAvailability asStorage(NetworkChecker checker) {
        return checker;
    }

    /**
     * NetworkStatusChecker is a NetworkChecker, the type asStorage re-exposes.
     */
    NetworkChecker provideStorageBackend(Context context) {
        return new NetworkStatusChecker(context);
    }

    /**
     * NetworkMonitor under the NetworkConnectivity type, built on the given context.
     */
    NetworkConnectivity provideStorageFactory(Context context) {
        return new NetworkMonitor(context);
    }

    /**
     * A new ConnectivityObserver on each call; nothing is cached.
     */
    ConnectionHolder provideCacheStore(Context context) {
        return new ConnectivityObserver(context);
    }

    /**
     * Client id and secret both come from configProvider, which is also passed whole, together
     * with the token store, client and ApiClientParameters.
     */
    SubscriptionHandler provideChainB(Context context,
                                       AnalyticsProvider configProvider,
                                       TokenHolder tokenStorage,
                                       LoggingLevel level,
                                       ApiClientParameters interceptor,
                                       ApiClientWrapper client) {
        return AuthModule.OAuthModule.createTokenClient(
                context, configProvider.getClientId(), configProvider.getClientSecret(),
                tokenStorage, client, configProvider, interceptor);
    }

    /**
     * The only client here whose token provider reads a TokenHolder, through TokenSessionProvider;
     * the others use SessionTokenProvider or none. Each timeout is 300.
     */
    ApiClientWrapper provideClientH(AnalyticsProvider configProvider,
                                    LoggingLevel level,
                                    TokenHolder tokenStore,
                                    SubscriptionHandler tokenHandler) {
        return applyCertificate(new ApiClientOptions(configProvider.getBaseUrl()))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(retryConfig)
                .tokenProvider(new TokenSessionProvider(tokenStore))
                .subscriptionHandler(tokenHandler)
                .connectTimeout(300L)
                .readTimeout(300L)
                .writeTimeout(300L)
                .build();
    }

    /**
     * Authorizer built by AuthModule.OAuthModule from context, config, client and token storage,
     * in that argument order.
     */
    SubscriptionHandler provideChainC(Context context,
                                       AnalyticsProvider configProvider,
                                       TokenHolder tokenStorage,
                                       ApiClientWrapper client) {
        return AuthModule.OAuthModule.createAuthorizer(context, configProvider, client, tokenStorage);
    }

    /**
     * Like provideChainA, but the two handlers go into an AuthorizationFallbackManager.
     */
    SubscriptionHandler provideChainD(SubscriptionHandler primary,
                                       SubscriptionHandler secondary) {
        return new AuthorizationFallbackManager(primary, secondary);
    }

    /**
     * Authorization token store built from context and cipher only.
     */
    TokenHolder provideSessionFactory(Context context,
                                      CipherWrapper cipher) {
        return new AuthorizationTokenStore(context, cipher);
    }

    /**
     * Binds DefaultRequestFactory as RequestFactory by returning the argument.
     */
    RequestFactory provideRequestFactory(DefaultRequestFactory factory) {
        return factory;
    }

    /**
     * FeatureFlagsImpl built on the context and returned as FeatureFlags.
     */
    FeatureFlags provideLocationService(Context context) {
        return new FeatureFlagsImpl(context);
    }

    /**
     * Uses a fixed base address instead of one from configuration. The certificate and retryConfig
     * apply, but no token provider, subscription handler or timeouts are set.
     */
    ApiClientWrapper provideWlClient(LoggingLevel level) {
        return applyCertificate(new ApiClientOptions("https://wl.storage.example/"))
                .userAgent(baseUrl)
                .loggingLevel(level)
                .retryPolicy(retryConfig)
                .build();
    }
}

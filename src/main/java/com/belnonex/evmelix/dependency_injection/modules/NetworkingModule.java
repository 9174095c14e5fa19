/*
 * Dagger module that builds the networking graph: API client wrappers for each qualifier, the
 * OAuth refresh-token managers and repositories they rely on, network availability checks and a
 * few gateways. The @Default, @DefaultWithTimeout, @DefaultWithoutRetry and @CameraUpload clients
 * depend on the @Default token manager. That manager wraps the two unqualified managers, which in
 * turn need the @EvmeLixOAuth client and the token repositories. Some providers also write into
 * the EvmeLixGatewaySettings singleton, so that global state is filled in only when those bindings
 * are first resolved. All clients except the OAuth one pass through setupSslCertificateIfNeeded,
 * which shares one certificate loaded when the module is constructed.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings;
import android.content.Context;

import com.belnonex.evmelix.FlavorDependentClassesFactory;
import com.belnonex.evmelix.api.bll.auth.EvmeLixRefreshTokenManagerDecorator;
import com.belnonex.evmelix.api.bll.auth.EvmeLixRefreshTokenRepository;
import com.belnonex.evmelix.api.bll.auth.PrivateRefreshTokenManagerDecorator;
import com.belnonex.evmelix.api.bll.auth.PrivateTokenRepository;
import com.belnonex.evmelix.api.bll.user.UserMeGateway;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapperBuilder;
import com.belnonex.evmelix.api.connection.gateway.PrivateFolderAccessTokenProvider;
import session.AccountAccessTokenProvider;
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode;
import com.belnonex.evmelix.api.connection.retry.RetryPolicyConfiguration;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenManager;
import com.belnonex.evmelix.api.oauth.OAuthRefreshTokenRepository;
import com.belnonex.evmelix.api.oauth.refresh_token.Token;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.auth.AuthorizationSettings;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactory;
import com.belnonex.evmelix.core.api.bll.features.FeaturesGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import com.belnonex.evmelix.core.api.dal.User;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.oauth.settings.SecureEncryptor;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.RxConnectionInfo;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.availability.MobileInternetAvailability;
import com.belnonex.evmelix.core.utils.availability.NetworkAvailability;
import com.belnonex.evmelix.core.utils.availability.WifiAvailability;
import com.belnonex.evmelix.dependency_injection.qualifiers.CameraUpload;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithTimeout;
import com.belnonex.evmelix.dependency_injection.qualifiers.DefaultWithoutRetry;
import com.belnonex.evmelix.dependency_injection.qualifiers.EvmeLixOAuth;
import com.belnonex.evmelix.dependency_injection.qualifiers.PrivateFolder;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.MobileInternet;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Wifi;
import com.belnonex.evmelix.gallero.feature_availability.GalleroLicense;
import com.belnonex.evmelix.utils.RxConnectionInfoImp;

import dagger.Provides;

import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.inject.Singleton;

@dagger.Module
public class NetworkingModule {

    private static final long DEFAULT_API_CLIENT_TIMEOUT = 120L;
    private static final long CONNECTION_TIMEOUT = 300L;
    private static final long READ_TIMEOUT = 300L;
    private static final long WRITE_TIMEOUT = 300L;

    // Retry count for default and Camera Upload ApiClients
    private static final int DEFAULT_RETRY_COUNT = 5;

    // Settings for Camera Upload's ApiClients
    private static final int CAMERA_UPLOAD_RETRY_DELAY = 3 * 60;

    /**
     * Every client built here, and ApiClientWrapperParameters, sends this same user agent string.
     */
    private final String userAgent = "11AOS_180";
    private final RetryPolicyConfiguration defaultRetryPolicyConfiguration = new RetryPolicyConfiguration.RetryPolicyBuilder()
            .retryCount(DEFAULT_RETRY_COUNT)
            .errorsWhichNeedRetryWithoutDelay(Arrays.asList(
                    ErrorCode.INTERNAL_ERROR,
                    ErrorCode.SERVICE_UNAVAILABLE,
                    ErrorCode.GATEWAY_TIMEOUT,
                    ErrorCode.INSUFFICIENT_STORAGE))
            .build();

    private final RetryPolicyConfiguration cameraUploadRetryPolicyConfiguration = new RetryPolicyConfiguration.RetryPolicyBuilder()
            .retryCount(DEFAULT_RETRY_COUNT)
            .delayInSeconds(CAMERA_UPLOAD_RETRY_DELAY)
            .errorsWhichNeedRetryWithoutDelay(Arrays.asList(
                    ErrorCode.BAD_REQUEST,
                    ErrorCode.UNAUTHORIZED,
                    ErrorCode.FORBIDDEN,
                    ErrorCode.NOT_FOUND,
                    ErrorCode.CONFLICT,
                    ErrorCode.REQUEST_ENTITY_TOO_LARGE,
                    ErrorCode.UNSUPPORTED_MEDIA_TYPE,
                    ErrorCode.RANGE_NOT_SATISFIABLE,
                    ErrorCode.UNPROCESSABLE_ENTITY))
            .errorsWhichNeedRetryWithDelay(Arrays.asList(
                    ErrorCode.INTERNAL_ERROR,
                    ErrorCode.SERVICE_UNAVAILABLE,
                    ErrorCode.GATEWAY_TIMEOUT))
            .build();

    // Flavor-dependent SSL certificate, applied to API clients when present
    private final Optional<X509Certificate> sslCertificate = FlavorDependentClassesFactory.Certificate.createSslCertificateLoader().load();

    /**
     * The only LoggingLevel binding here, so every client and the parameters built in this module
     * get NONE through their injected loggingLevel.
     */
    @Provides
    ApiClientWrapperBuilder.LoggingLevel provideLoggingLevel() {
        return ApiClientWrapperBuilder.LoggingLevel.NONE;
    }

    /**
     * Singleton, so the parameters are built once. They use the 300-second CONNECTION_TIMEOUT, not
     * the 120-second default.
     */
    @Provides
    @Singleton
    ApiClientWrapperParameters provideApiClientWrapperParameters(ApiClientWrapperBuilder.LoggingLevel loggingLevel) {
        return new ApiClientWrapperParameters(userAgent, loggingLevel, CONNECTION_TIMEOUT);
    }


    /**
     * Client for the OAuth token endpoint, consumed by both unqualified refresh-token managers. It
     * has no SSL certificate setup, retry policy, access token provider or write timeout. It is
     * also unscoped, so each injection builds a new client.
     */
    @EvmeLixOAuth
    @Provides
    ApiClientWrapper provideEvmelixAuthorizationApiClientWrapper(AuthorizationSettings authorizationSettings, ApiClientWrapperBuilder.LoggingLevel loggingLevel) {
        final ApiClientWrapper apiClientWrapper = new ApiClientWrapperBuilder(authorizationSettings.getOauthTokenUrl())
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setReadTimeoutInSeconds(READ_TIMEOUT)
                .setConnectionTimeoutInSeconds(CONNECTION_TIMEOUT)
                .build();
        return apiClientWrapper;
    }

    @Default
    @Provides
    @Singleton
    ApiClientWrapper provideDefaultApiClientWrapper(
            AuthorizationSettings authorizationSettings,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            @Default OAuthRefreshTokenManager<Token> manager) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder(authorizationSettings.getApiUrl()))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setRetryPolicyConfiguration(defaultRetryPolicyConfiguration)
                .setAccessTokenProvider(new AccountAccessTokenProvider())
                .setRefreshTokenManager(manager)
                .setReadTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setWriteTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setConnectionTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .build();
        // The side effect follows the build, so the settings receive the same manager instance
        // that the client was given.
        EvmeLixGatewaySettings.getInstance().setEvmeLixApiUrl(authorizationSettings.getApiUrl());
        EvmeLixGatewaySettings.getInstance().setTokenManager(manager);
        return apiClientWrapper;
    }

    @PrivateFolder
    @Provides
    @Singleton
    ApiClientWrapper providePrivateFolderApiClientWrapper(
            AuthorizationSettings authorizationSettings,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository,
            @PrivateFolder OAuthRefreshTokenManager<Token> manager) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder(authorizationSettings.getApiUrl()))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setRetryPolicyConfiguration(defaultRetryPolicyConfiguration)
                .setAccessTokenProvider(new PrivateFolderAccessTokenProvider(privateTokenRepository))
                .setRefreshTokenManager(manager)
                .setReadTimeoutInSeconds(READ_TIMEOUT)
                .setWriteTimeoutInSeconds(WRITE_TIMEOUT)
                .setConnectionTimeoutInSeconds(CONNECTION_TIMEOUT)
                .build();
        return apiClientWrapper;
    }

    @DefaultWithTimeout
    @Provides
    @Singleton
    ApiClientWrapper provideDefaultWithTimeoutApiClientWrapper(
            AuthorizationSettings authorizationSettings,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            @Default OAuthRefreshTokenManager<Token> manager) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder(authorizationSettings.getApiUrl()))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setRetryPolicyConfiguration(defaultRetryPolicyConfiguration)
                .setAccessTokenProvider(new AccountAccessTokenProvider())
                .setRefreshTokenManager(manager)
                .setReadTimeoutInSeconds(READ_TIMEOUT)
                .setWriteTimeoutInSeconds(WRITE_TIMEOUT)
                .setConnectionTimeoutInSeconds(CONNECTION_TIMEOUT)
                .build();
        return apiClientWrapper;
    }

    @DefaultWithoutRetry
    @Provides
    @Singleton
    ApiClientWrapper provideDefaultWithoutRetryApiClientWrapper(
            AuthorizationSettings authorizationSettings,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            @Default OAuthRefreshTokenManager<Token> manager) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder(authorizationSettings.getApiUrl()))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setAccessTokenProvider(new AccountAccessTokenProvider())
                .setRefreshTokenManager(manager)
                .setReadTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setWriteTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setConnectionTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .build();
        return apiClientWrapper;
    }

    @CameraUpload
    @Provides
    @Singleton
    ApiClientWrapper provideCameraUploadApiClientWrapper(
            AuthorizationSettings authorizationSettings,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            @Default OAuthRefreshTokenManager<Token> manager) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder(authorizationSettings.getApiUrl()))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setRetryPolicyConfiguration(cameraUploadRetryPolicyConfiguration)
                .setAccessTokenProvider(new AccountAccessTokenProvider())
                .setRefreshTokenManager(manager)
                .setReadTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setWriteTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .setConnectionTimeoutInSeconds(DEFAULT_API_CLIENT_TIMEOUT)
                .build();
        return apiClientWrapper;
    }

    /**
     * Unscoped client with a fixed base URL. It has no access token provider, no refresh manager
     * and no timeouts set, so only the user agent, logging level, retry policy and optional
     * certificate apply.
     */
    @Provides
    @GalleroLicense
    ApiClientWrapper provideGalleroLicenseApiClientWrapper(ApiClientWrapperBuilder.LoggingLevel loggingLevel) {
        final ApiClientWrapper apiClientWrapper = setupSslCertificateIfNeeded(
                new ApiClientWrapperBuilder("https://wl.evmelix.com/"))
                .setUserAgent(userAgent)
                .setLoggingLevel(loggingLevel)
                .setRetryPolicyConfiguration(defaultRetryPolicyConfiguration)
                .build();
        return apiClientWrapper;
    }

    @Provides
    OAuthRefreshTokenManager<TokenEntity> provideOAuthRefreshTokenManager(
            Context context,
            AuthorizationSettings authorizationSettings,
            OAuthRefreshTokenRepository<TokenEntity> refreshTokenRepository,
            Logger logger,
            ApiClientWrapperBuilder.LoggingLevel loggingLevel,
            ApiClientWrapperParameters apiClientWrapperParameters,
            @EvmeLixOAuth ApiClientWrapper apiClientWrapper) {
        return FlavorDependentClassesFactory.RefreshToken.createRefreshTokenManager(
                context,
                authorizationSettings.getClientId(),
                authorizationSettings.getClientSecret(),
                refreshTokenRepository,
                apiClientWrapper,
                authorizationSettings,
                apiClientWrapperParameters,
                logger
        );
    }

    /**
     * Counterpart for private-folder tokens. It passes the whole AuthorizationSettings instead of
     * an id and secret, and it takes no logging level or wrapper parameters.
     */
    @Provides
    OAuthRefreshTokenManager<PrivateTokenEntity> providePrivateFolderRefreshTokenManager(
            Context context,
            AuthorizationSettings authorizationSettings,
            OAuthRefreshTokenRepository<PrivateTokenEntity> privateTokenRepository,
            Logger logger,
            @EvmeLixOAuth ApiClientWrapper apiClientWrapper) {
        return FlavorDependentClassesFactory.RefreshToken.createPrivateRefreshTokenManager(
                context,
                authorizationSettings,
                apiClientWrapper,
                privateTokenRepository,
                logger
        );
    }

    /**
     * Both decorators receive the same pair of managers, one for regular tokens and one for
     * private tokens. The qualifier only picks which decorator class combines them.
     */
    @Default
    @Provides
    OAuthRefreshTokenManager<Token> provideEvmeLixRefreshTokenManagerDecorator(OAuthRefreshTokenManager<TokenEntity> manager,
                                                                               OAuthRefreshTokenManager<PrivateTokenEntity> privateTokenManager) {
        return new EvmeLixRefreshTokenManagerDecorator(manager, privateTokenManager);
    }

    @PrivateFolder
    @Provides
    OAuthRefreshTokenManager<Token> providePrivateRefreshTokenManagerDecorator(OAuthRefreshTokenManager<TokenEntity> manager,
                                                                               OAuthRefreshTokenManager<PrivateTokenEntity> privateTokenManager) {
        return new PrivateRefreshTokenManagerDecorator(manager, privateTokenManager);
    }

    /**
     * Singleton because the instance is also registered in EvmeLixGatewaySettings. A second
     * instance would leave the settings holding a different repository from the one injected
     * elsewhere.
     */
    @Provides
    @Singleton
    OAuthRefreshTokenRepository<TokenEntity> provideEvmeLixRefreshTokenRepository(Context context, SecureEncryptor secureEncryptor) {
        OAuthRefreshTokenRepository<TokenEntity> repository = new EvmeLixRefreshTokenRepository(context, secureEncryptor);
        EvmeLixGatewaySettings.getInstance().setTokenRepository(repository);
        return repository;
    }

    @Provides
    @Singleton
    OAuthRefreshTokenRepository<PrivateTokenEntity> providePrivateTokenRepository(Context context, SecureEncryptor secureEncryptor) {
        return new PrivateTokenRepository(context, secureEncryptor);
    }

    /**
     * The three availability bindings each build a new instance per injection. They are told apart
     * only by their qualifier.
     */
    @Provides
    @Network
    Availability provideNetworkAvailability(Context context) {
        return new NetworkAvailability(context);
    }

    @Provides
    @Wifi
    Availability provideWifiAvailability(Context context) {
        return new WifiAvailability(context);
    }

    @Provides
    @MobileInternet
    Availability provideMobileInternetAvailability(Context context) {
        return new MobileInternetAvailability(context);
    }

    @Default
    @Provides
    GetFileGatewayFactory provideDefaultGetFileGatewayFactory() {
        return new GetFileGatewayFactoryImpl();
    }

    @Singleton
    @Provides
    FeaturesGatewayFactory provideFeaturesGatewayFactory(@Default ApiClientWrapper apiClientWrapper) {
        return new FeaturesGatewayFactoryImpl(apiClientWrapper);
    }

    @Singleton
    @Provides
    RxConnectionInfo provideRxConnectionInfo(Context context) {
        return new RxConnectionInfoImp(context);
    }

    @Provides
    NetworkStateChangeObserver provideNetworkStateChangeObserver(Context context) {
        return new NetworkStateChangeObserver(context);
    }

    @Provides
    UserMeGateway<User> provideUserUserMeGateway(@Default ApiClientWrapper apiClientWrapper) {
        return new UserMeGatewayFactoryImpl(apiClientWrapper).create();
    }

    /**
     * Returns the same builder so calls can keep chaining. When the flavor loader produced no
     * certificate, the builder passes through unchanged.
     */
    private ApiClientWrapperBuilder setupSslCertificateIfNeeded(ApiClientWrapperBuilder apiClientWrapperBuilder) {
        if (sslCertificate.isPresent()) {
            return apiClientWrapperBuilder.setSslCertificate(sslCertificate.get());
        }
        return apiClientWrapperBuilder;
    }
}

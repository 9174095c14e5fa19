package app.backupconfig;

/**
 * The app's client configuration as the rewritten code reads it: the API addresses, the OAuth
 * client (id, secret, scope, redirect, token endpoint), the application's id and version, and the
 * texts of the consent dialog. AppConfig implements it.
 */
public interface AnalyticsProvider {

    String getBaseUrl();

    String getAltUrl();

    String getSecondaryUrl();

    String getEndpoint();

    String getClientId();

    String getClientSecret();

    String getScope();

    String getRedirectUri();

    String getApplicationId();

    String getVersionName();

    String getTitle();

    String getDescription();

    String getPositiveLabel();

    String getNegativeLabel();

    String getNeutralLabel();
}

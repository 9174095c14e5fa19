/*
 * A single-method contract for anything that can report a base URL.
 */
package app.backupconfig;

public interface BaseUrlProvider {
    String getBaseUrl();
}

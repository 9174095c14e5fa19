/*
 * Receives a PermissionsCheckResult through its single callback.
 */
package factory;

public interface ResultCallback {
    void onResult(PermissionsCheckResult result);
}

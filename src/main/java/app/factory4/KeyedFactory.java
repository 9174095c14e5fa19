/*
 * Builds a FileInfoPredicate from one string key.
 */
package app.factory4;

public interface KeyedFactory {
    FileInfoPredicate create(String key);
}

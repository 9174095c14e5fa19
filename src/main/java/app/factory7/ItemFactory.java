/*
 * Creates a ZipProxyFileCallback for the path it is given.
 */
package app.factory7;

public interface ItemFactory {
    ZipProxyFileCallback create(String path);
}

/*
 * Maps one path string to another through a single transform method.
 */
package app.download;

public interface PathTransformer {
    String transform(String path);
}

package app.filter7;

/**
 * Test of a path string (e.g. whether the path lies in an encrypted folder, or is a hidden data
 * file).
 */
public interface ConfigProvider {
    boolean test(String path);
}

/*
 * Accepts only a path exactly equal to "/". Values such as "//" or "/a" are rejected.
 */
package app.filter7;

public class RootPathFilter implements PathFilter {

    @Override
    public boolean test(String newFilePath) {
        return isRootPath(newFilePath);
    }

    public boolean isRootPath(String newFilePath) {
        return newFilePath.equals("/");
    }
}

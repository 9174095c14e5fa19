/*
 * Path filter that accepts a path only when it does not start with the root path, which is read
 * from the PathProvider again on every test call.
 */
package app.filter7;

import settings.keys.PathProvider;

public class NotStartsWithFilter implements PathFilter {

    private final PathProvider config;

    public NotStartsWithFilter(PathProvider config) {
        this.config = config;
    }

    @Override
    public boolean test(String newFilePath) {
        return notStartsWithRootFolder(newFilePath);
    }

    public boolean notStartsWithRootFolder(String remoteFilePath) {
        return !remoteFilePath.startsWith(config.getRootPath());
    }
}

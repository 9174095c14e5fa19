/*
 * Path filter that accepts a path only when it starts with the home path. The home path is read
 * from the PathProvider on every call and is not cached.
 */
package app.filter7;

import settings.keys.PathProvider;

public class PrefixFilter implements PathFilter {

    private final PathProvider config;

    /**
     * The constructor is package-private, so code outside this package gets an instance through
     * PrefixFilterProvider.
     */
    PrefixFilter(PathProvider config) {
        this.config = config;
    }

    @Override
    public boolean test(String newFilePath) {
        return startsWithUploadFolder(newFilePath);
    }

    public boolean startsWithUploadFolder(String newFilePath) {
        return newFilePath.startsWith(config.getHomePath());
    }
}

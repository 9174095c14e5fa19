/*
 * Strips the configured base path from an absolute path and guarantees a leading slash.
 */
package app.path2;

import app.lifecycle2.Transformer;

import settings.keys.PathProvider;

public class RelativePathResolver implements Transformer {
    private final PathProvider basePath;

    public RelativePathResolver(PathProvider basePath) {
        this.basePath = basePath;
    }

    @Override
    public Object transform(Object input) {
        return toRelativePath((String) input);
    }

    public String toRelativePath(String absolutePath) {
        String base = basePath.getBasePath();
        // replaceFirst treats the base as a regular expression and removes its first match; for
        // example, base "/a" with "/ab" leaves "b", which then becomes "/b".
        String relative = absolutePath.equals(base) ? "/" : absolutePath.replaceFirst(base, "");
        if (!relative.startsWith("/")) {
            relative = "/" + relative;
        }
        return relative;
    }
}

/*
 * A PathTransformer that hands every path to the wrapped PathNormalizer and returns its result
 * unchanged.
 */
package app.download;

import app.common.PathNormalizer;

public class PathResolver implements PathTransformer {

    private final PathNormalizer resolver;

    public PathResolver(PathNormalizer target) {
        this.resolver = target;
    }

    @Override
    public String transform(String path) {
        return resolver.normalize(path);
    }
}

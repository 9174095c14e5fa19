package share.sheet;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/**
 * Packages left out of the share-link targets: this app itself, so a link is not shared back into
 * it.
 */
public class PackageExclusions {
    private final Set<String> packages;

    @Inject
    public PackageExclusions(Context context) {
        packages = Collections.singleton(context.getPackageName());
    }

    public Set<String> getPackages() {
        return packages;
    }
}

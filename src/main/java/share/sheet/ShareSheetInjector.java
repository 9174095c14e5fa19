/*
 * Static setters that each assign one package-private dependency field on a given ShareSheet
 * instance and do nothing else.
 */
package share.sheet;

import app.builder.RequestBuilderProvider;
import javax.inject.Provider;
import com.belnonex.evmelix.core.manager.FileProcessingManager;
import app.validation.NameNotEmptyPredicate;
import files.sharing.LibraryQuery;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

public abstract class ShareSheetInjector {

    /**
     * ShareSheet's constructor reads intentResolver and excludedPackages while building its items
     * right after AppComponent injection, so both must be set by then.
     */
    public static void setIntentResolver(ShareSheet instance, FileProcessingManager intentResolver) {
        instance.intentResolver = intentResolver;
    }

    public static void setDialogBuilder(ShareSheet instance, RequestBuilderProvider dialogBuilder) {
        instance.dialogBuilder = dialogBuilder;
    }

    public static void setExcludedPackages(ShareSheet instance, PackageExclusions excludedPackages) {
        instance.excludedPackages = excludedPackages;
    }

    public static void setShareChecker(ShareSheet instance, NameNotEmptyPredicate shareChecker) {
        instance.shareChecker = shareChecker;
    }

    public static void setDeleteService(ShareSheet instance, LibraryQuery deleteService) {
        instance.deleteService = deleteService;
    }

    public static void setShareDispatcher(ShareSheet instance, SelectionCallback shareDispatcher) {
        instance.shareDispatcher = shareDispatcher;
    }

    public static void setResolverHelper(ShareSheet instance, SafeTaskRunner resolverHelper) {
        instance.resolverHelper = resolverHelper;
    }

    /**
     * The provider is stored untyped; after a successful copy, ShareSheet casts what get() returns
     * to UserReview.
     */
    public static void setAnalyticsProvider(ShareSheet instance, Provider analyticsProvider) {
        instance.analyticsProvider = analyticsProvider;
    }
}

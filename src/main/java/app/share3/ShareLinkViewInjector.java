/*
 * Static setters that fill the package-visible dependency fields of ShareLinkEditView, one method
 * per field, each assigning its argument without checks. The view reads every one of these fields
 * only after construction, when it attaches, handles clicks or binds results. All of them must
 * therefore be set before the view is attached.
 */
package app.share3;

import app.storage3.StorageController;

import app.filter7.NotStartsWithFilter;

import files.sharing.LibraryQuery;

import app.account.FeatureFlags;

import app.items.ItemLoader;
import files.sharing.LibraryRepository;
import app.builder.RequestBuilderProvider;
import timeconvert.SecondsToDaysConverter;
import task.runner.SafeTaskRunner;

/**
 * Declared abstract and holding only static methods, so it is used without instances.
 */
public abstract class ShareLinkViewInjector {

    public static void injectAnalytics(ShareLinkEditView view, FeatureFlags analytics) {
        // bindLoaded reads these flags to decide whether the writable and password rows are shown.
        view.shareAnalytics = analytics;
    }

    public static void injectController(ShareLinkEditView view, StorageController controller) {
        view.shareController = controller;
    }

    public static void injectLinkLoader(ShareLinkEditView view, ItemLoader loader) {
        view.shareLinkLoader = loader;
    }

    public static void injectNavigator(ShareLinkEditView view, LibraryRepository navigator) {
        view.shareNavigator = navigator;
    }

    public static void injectDialogs(ShareLinkEditView view, RequestBuilderProvider dialogFactory) {
        view.shareDialogs = dialogFactory;
    }

    public static void injectLinkStore(ShareLinkEditView view, SecondsToDaysConverter converter) {
        view.shareLinkStore = converter;
    }

    public static void injectPresenter(ShareLinkEditView view, LibraryQuery presenter) {
        view.sharePresenter = presenter;
    }

    public static void injectAccessChecker(ShareLinkEditView view, NotStartsWithFilter checker) {
        view.shareAccessChecker = checker;
    }

    public static void injectActions(ShareLinkEditView view, ShareLinkActions actions) {
        // The view reports each user action through this object, starting from its attach.
        view.shareActions = actions;
    }

    public static void injectRepository(ShareLinkEditView view, SafeTaskRunner runner) {
        view.shareLinkRepository = runner;
    }
}

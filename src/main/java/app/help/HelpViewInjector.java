/*
 * Static setters that assign HelpNavigationView's injected fields. They can reach those
 * package-private fields only because both classes share a package. All five must be set before
 * the view starts, since onViewStart, the click listener and the action methods read them without
 * null checks.
 */
package app.help;

import app.builder.RequestBuilderProvider;
import app.display2.ActionNotifier;
import app.service2.ServiceRequester;
import app.upload5.UploadMessageManager;

public abstract class HelpViewInjector {
    public static void injectController(HelpNavigationView target, HelpController helpController) {
        target.helpController = helpController;
    }

    public static void injectServices(HelpNavigationView target, ServiceRequester serviceProvider) {
        target.serviceProvider = serviceProvider;
    }

    public static void injectToaster(HelpNavigationView target, RequestBuilderProvider toaster) {
        target.toaster = toaster;
    }

    public static void injectProgress(HelpNavigationView target, UploadMessageManager progressTracker) {
        target.progressTracker = progressTracker;
    }

    public static void injectWebLauncher(HelpNavigationView target, ActionNotifier webLauncher) {
        target.webLauncher = webLauncher;
    }
}

/*
 * Assembles DeleteClipboardFilesCommand objects from a per-call List and TaskListener plus six
 * collaborators: ObserverList, DeleteJobScheduler, CacheStore, ControllerFactory, ServiceRequester
 * and SectionFactory, each drawn from an injected Provider. build fetches the six values and
 * passes everything to the static create, which holds the command's construction and can also be
 * used directly with explicit arguments.
 */
package app.clipboard.delete;

import java.util.List;

import app.delete.DeleteJobScheduler;
import app.lorberex.CacheStore;
import app.service2.ServiceRequester;
import app.task2.TaskListener;
import app.tasks.ObserverList;
import javax.inject.Provider;

public final class ScreenBuilder {

    private final Provider observerListProvider;
    private final Provider deleteJobSchedulerProvider;
    private final Provider cacheStoreProvider;
    private final Provider controllerFactoryProvider;
    private final Provider serviceRequesterProvider;
    private final Provider sectionFactoryProvider;

    /**
     * Arguments are stored in the order given; because all six Providers are raw, passing them in
     * a different order still compiles, and the mistake shows up as a ClassCastException inside
     * build.
     */
    public ScreenBuilder(
            Provider observerList, Provider deleteJobScheduler,
            Provider cacheStore, Provider controllerFactory,
            Provider serviceRequester, Provider sectionFactory) {
        this.observerListProvider = observerList;
        this.deleteJobSchedulerProvider = deleteJobScheduler;
        this.cacheStoreProvider = cacheStore;
        this.controllerFactoryProvider = controllerFactory;
        this.serviceRequesterProvider = serviceRequester;
        this.sectionFactoryProvider = sectionFactory;
    }

    public static ScreenBuilder of(
            Provider observerList, Provider deleteJobScheduler,
            Provider cacheStore, Provider controllerFactory,
            Provider serviceRequester, Provider sectionFactory) {
        return new ScreenBuilder(
                observerList, deleteJobScheduler, cacheStore,
                controllerFactory, serviceRequester, sectionFactory);
    }

    public static DeleteClipboardFilesCommand create(
            List list, TaskListener taskListener,
            ObserverList observerList, DeleteJobScheduler deleteJobScheduler,
            CacheStore cacheStore, ControllerFactory controllerFactory,
            ServiceRequester serviceRequester, SectionFactory sectionFactory) {
        return new DeleteClipboardFilesCommand(
                list, taskListener, observerList, deleteJobScheduler,
                cacheStore, controllerFactory, serviceRequester, sectionFactory);
    }

    /**
     * Calls get on all six Providers every time, so each command receives whatever instance its
     * binding yields at that moment.
     */
    public DeleteClipboardFilesCommand build(List list, TaskListener taskListener) {
        return create(
                list, taskListener,
                (ObserverList) observerListProvider.get(), (DeleteJobScheduler) deleteJobSchedulerProvider.get(),
                (CacheStore) cacheStoreProvider.get(), (ControllerFactory) controllerFactoryProvider.get(),
                (ServiceRequester) serviceRequesterProvider.get(), (SectionFactory) sectionFactoryProvider.get());
    }
}

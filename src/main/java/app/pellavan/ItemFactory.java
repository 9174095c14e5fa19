/*
 * Builds SessionIdCollector instances. The caller supplies the file and the services list, while
 * get pulls a GardaroSessionTracker from the provider on every call and casts it. createInstance
 * is the static path for a caller that already holds a tracker.
 */
package app.pellavan;

import app.dormerel.GardaroFile;
import app.di8.GardaroSessionTracker;

import java.util.List;
import javax.inject.Provider;

public final class ItemFactory {
    private final Provider provider;

    public ItemFactory(Provider servicesProvider) {
        this.provider = servicesProvider;
    }

    public static ItemFactory create(Provider sessionTrackerProvider) {
        return new ItemFactory(sessionTrackerProvider);
    }

    public static SessionIdCollector createInstance(GardaroFile file, List services, GardaroSessionTracker tracker) {
        return new SessionIdCollector(file, services, tracker);
    }

    public SessionIdCollector get(GardaroFile file, List services) {
        return createInstance(file, services, (GardaroSessionTracker) this.provider.get());
    }
}

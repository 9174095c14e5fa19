package app.di4;

import app.analytics5.LoginEvents;
import app.analytics5.ReviewEvents;
import app.license.StartupGate;
import availability.NetworkAvailability;
import views2.AnnotationView;
import views2.NavigationView2;

/**
 * Binds implementations to the interfaces their users ask for; EventFactory, ReaderFactory2 and
 * ResolverFactory call it.
 */
public class ProviderModule {

    NavigationView2 createNavigation(LoginEvents events) {
        return events;
    }

    AnnotationView createAnnotation(ReviewEvents events) {
        return events;
    }

    NetworkAvailability createAvailability(StartupGate gate) {
        return gate;
    }
}

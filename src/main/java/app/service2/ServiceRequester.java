/*
 * Runs a consumer against a service once one is available.
 */
package app.service2;

import app.lifecycle2.ValueConsumer;

public interface ServiceRequester {
    void withService(ValueConsumer consumer);
}

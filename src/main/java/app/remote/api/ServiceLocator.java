package app.remote.api;

import qq.m_2;

/** Service locator interface. */
public interface ServiceLocator {
    /**
     * Looks up a service by name string.
     */
    m_2 get(String serviceName);
}

/*
 * Contract for anything used as a cache or job key: getUniqueId supplies the identity that keys
 * are compared and mapped by.
 */
package com.belnonex.evmelix.cache;

public interface CacheableDTO {
    Object getUniqueId();
}

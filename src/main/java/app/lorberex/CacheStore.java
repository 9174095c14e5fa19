/*
 * Saves, appends, reads and removes lists under string keys.
 */
package app.lorberex;

import java.util.List;

public interface CacheStore {
    List save(String key, List data);
    List append(String key, List data);
    List get(String key);
    List remove(String key);
}

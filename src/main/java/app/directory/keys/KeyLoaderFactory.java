/*
 * Turns an ItemInfo into a KeyLoader for that item.
 */
package app.directory.keys;

import app.model.ItemInfo;

public interface KeyLoaderFactory {
    KeyLoader create(ItemInfo item);
}

package app.items;

import app.model.FileInfo2;

import qq.z_2;

/**
 * Loads an item by its info or by path and yields an async result.
 */
public interface ItemLoader {
    z_2 loadItem(FileInfo2 fileInfo);

    z_2 loadItemByPath(String str);
}

package app.filter2;

import java.util.List;

/**
 * Wraps a list into a NotInFavoriteFolderFilter.
 */
public interface ListConverter {

    /**
     * Converts list.
     *
     * @param list the list
     * @return the notInFavoriteFolderFilter
     */
    NotInFavoriteFolderFilter convert(List list);
}

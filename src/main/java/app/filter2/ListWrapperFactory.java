/*
 * Turns a list into a NotInFavoriteFolderFilter by passing it to that filter's constructor. The
 * instance method convert and the static create do the same thing.
 */
package app.filter2;

import java.util.List;

public final class ListWrapperFactory {

    public static ListWrapperFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public NotInFavoriteFolderFilter convert(final List list) {
        return create(list);
    }


    public static NotInFavoriteFolderFilter create(final List list) {
        return new NotInFavoriteFolderFilter(list);
    }


    /**
     * Holds the single factory, which is created on the first getInstance call.
     */
    private static abstract class InstanceHolder {

        private static final ListWrapperFactory INSTANCE = new ListWrapperFactory();

        static ListWrapperFactory getInstance() {
            return INSTANCE;
        }
    }
}

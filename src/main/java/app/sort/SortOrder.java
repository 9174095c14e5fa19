/*
 * Three ordering choices; no behaviour is attached to any constant.
 */
package app.sort;

public enum SortOrder {

    IS_DIRECTORY_ASC(), IS_DIRECTORY_DESC(), NONE();

    SortOrder() {
    }

}

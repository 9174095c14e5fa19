package entitylist;

import back.BackHandler;

/**
 * A list screen that can drop its selection and handle the back key.
 */
public interface EntityListView extends BackHandler {
    void deselectAll();
}

package paging;

import java.util.List;

import app.cache6.CoreComponent;
import app.domain.repository.AutoUploadSourceFolder;
import io.reactivex.rxjava3.core.Maybe;

/**
 * Counts the items of a source folder that match the item types set with setItems; firstPage
 * gives that count for one folder.
 */
public interface ListRepository extends CoreComponent {
    void setItems(List items);

    Maybe firstPage(AutoUploadSourceFolder folder);
}

package filelist;

import app.lifecycle2.Transformer;

import java.util.List;

/**
 * Expands one item into the list of items it stands for; as a Transformer it maps too.
 */
public interface FileListMapper<T> extends Transformer<T, List<T>> {
    List<T> map(T from);

    @Override
    default List<T> transform(T obj) {
        return map(obj);
    }
}

package states;

import android.content.Context;

import app.model.FileInfo2;
import com.belnonex.evmelix.activity.clipboard.TitleFactory;

/**
 * Title for one chosen item, of the form "Title : name"; an item with a decoded (decrypted) name
 * shows that name instead of its stored one.
 */
public class SingleListState implements TitleFactory {
    private final int titleResId;
    private final FileInfo2 fileInfo;

    public SingleListState(Context context, int titleResId, FileInfo2 fileInfo) {
        this.titleResId = titleResId;
        this.fileInfo = fileInfo;
    }

    @Override
    public String create(Context context) {
        String name = fileInfo.hasDecodedName() ? fileInfo.getDecodedName() : fileInfo.getName();
        // With a title "Copy" and a name "a.txt" this gives "Copy : a.txt".
        return String.format("%s : %s", context.getString(titleResId), name);
    }
}

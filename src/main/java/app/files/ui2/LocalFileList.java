/*
 * Local-file variant of FileActionController whose action menu is the favorite menu, with the
 * large-screen flag taken from the activity. It keeps the activity as a Context only to rerun that
 * screen-size check each time a menu is built.
 */
package app.files.ui2;

import app.analytics4.ScreenState;
import app.display2.DefaultScreenQuery;
import menu.MenuModel;
import app.model.FileInfo2;
import app.screen.deps.ScreenDependencies;
import localization.BaseSpyableActivity;

import android.content.Context;

import java.util.List;

public class LocalFileList extends FileActionController {

    private final Context context;

    public LocalFileList(BaseSpyableActivity context, ScreenState screenState) {
        super(context, screenState);
        this.context = context;
    }

    @Override
    public ScreenDependencies createActionMenu(List<FileInfo2> files, int count) {
        return MenuModel.createFavoriteMenu(files, count, new DefaultScreenQuery().isLargeScreen(context));
    }
}

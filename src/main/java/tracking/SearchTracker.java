package tracking;

import android.content.Context;

import analytics3.OpenFileAttributeProvider;
import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import app.model.FileInfo2;
import app.remote.api.RemoteFileService;
import query.attributes.AndroidEnvironment;
import toolbar.items.ActionType;
import ui.callback.SelectionCallback;

/**
 * Usage events of the search screen (the rewritten form of SearchFileViewEventTracker): query and
 * opened files go to the search view page, selection and file actions on results go to the search
 * results' context-menu page.
 */
public class SearchTracker {
    private final Context context;
    private final SelectionCallback eventTracker;
    private final RemoteFileService favoritesRepository;

    public SearchTracker(Context context, SelectionCallback eventTracker, RemoteFileService favoritesRepository) {
        this.context = context;
        this.eventTracker = eventTracker;
        this.favoritesRepository = favoritesRepository;
    }

    /**
     * The results page state, built fresh on each call; the file action controller reports under it.
     */
    public ScreenState getTracker() {
        return new ScreenState.SearchContextMenu().setParamsProvider(new AndroidEnvironment(context));
    }

    private ScreenState searchViewPage() {
        return new ScreenState.SearchView().setParamsProvider(new AndroidEnvironment(context));
    }

    public void trackSelection() {
        eventTracker.update(getTracker(), new UseCase.Select());
    }

    /**
     * Directories are skipped: opening one navigates rather than views a file.
     */
    public void trackItemOpened(FileInfo2 file) {
        if (!file.isDirectory()) {
            eventTracker.update(searchViewPage(), new UseCase.OpenFile().setCachedProvider(new OpenFileAttributeProvider(file, favoritesRepository)));
        }
    }

    public void trackSearch() {
        eventTracker.update(searchViewPage(), new UseCase.Search());
    }

    public void trackAction(ActionType type) {
        UseCase event;
        switch (type) {
            case DOWNLOAD:
                event = new UseCase.Download();
                break;
            case SOCIAL_SHARE:
                event = new UseCase.Share();
                break;
            case OPEN_WITH:
                event = new UseCase.OpenWith();
                break;
            case FAVORITE:
                event = new UseCase.Pin();
                break;
            case REMOVE_FROM_FAVORITE:
                event = new UseCase.Unpin();
                break;
            case DELETE:
                event = new UseCase.Delete();
                break;
            case MOVE:
                event = new UseCase.Move();
                break;
            case RENAME:
                event = new UseCase.Rename();
                break;
            case COPY:
                event = new UseCase.Copy();
                break;
            case INFO:
                event = new UseCase.Information();
                break;
            case SELECT_ALL:
                event = new UseCase.SelectAll();
                break;
            case DESELECT_ALL:
                event = new UseCase.DeselectAll();
                break;
            default:
                return;
        }
        eventTracker.update(getTracker(), event);
    }
}

/*
 * Keeps the stack of child views of a NavigationView in step with a file path, matching views by
 * tokens compared with path strings. navigateToFile either jumps to a view whose token equals the
 * path, or works out which existing views to keep. It then removes the rest in one transaction and
 * adds a single view for the target path. navigateBack moves one view toward index 0, or runs a
 * callback when already at the root.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.navigation_view_wrapper;

import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.wrapper.NavigationViewWrapper;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.sellalin.zuzik.navigationview.file.PathUtils;
import com.belnonex.evmelix.core.api.dal.FileInfo;

import java.util.List;

public class SearchNavigationViewWrapper extends NavigationViewWrapper {

    private final TelteRioViewFactory<FileInfo> childFactory;
    private final SearchFilePathBuilder searchFilePathBuilder = new SearchFilePathBuilder();

    public SearchNavigationViewWrapper(NavigationView view, TelteRioViewFactory<FileInfo> childFactory) {
        super(view);
        this.childFactory = childFactory;
    }

    public void navigateToRoot() {
        navigateToFile(PathUtils.ROOT);
    }

    /**
     * True only when a current view exists and is the first in the stack.
     */
    public boolean isCurrentViewRoot() {
        NavigationView currentView = getView().findCurrentView();
        return currentView != null && getView().getViews().indexOf(currentView) == 0;
    }

    public void navigateToFile(String path) {
        navigateToFile(path, null);
    }

    /**
     * Only the deepest path level gets a view. Intermediate levels are never created here.
     */
    public void navigateToFile(String path, FileInfo fileInfo) {
        if (fileExists(path)) {
            navigateToExistedFile(path);
        } else {
            List<String> oldPaths = getExistedFilePaths();
            List<String> pathsToChildren = getFilePaths(path);
            // When no view has a String token, the new view goes in at the front.
            if (oldPaths.isEmpty()) {
                addChildren(pathsToChildren, fileInfo, 0);
            } else {
                List<String> pathsToNew = searchFilePathBuilder.buildNewPathAccordingToOld(oldPaths, pathsToChildren);
                // This is the first index where the two lists differ, checked only up to the
                // length of the shorter list. It is -1 when the shorter list is a prefix of the
                // longer one.
                int firstDiffIndex = getIndexOfFirstNotEqualFilePath(oldPaths, pathsToNew);
                // Example: old [A, B] and new [A, B, C] give -1, so the view for C is appended
                // after all current views.
                if (firstDiffIndex == -1) {
                    addChildren(pathsToNew, fileInfo, getView().getViews().size());
                } else {
                    // Removes every view from the first differing index onward and goes to the
                    // first view, all in one transaction. After that the new view is inserted at
                    // that index.
                    Transaction builder = getView().beginTransaction();
                    for (int i = firstDiffIndex; i < getView().getViews().size(); i++) {
                        builder.removeViewWithToken(getView().getViews().get(i).getToken());
                    }
                    builder.goToViewWithToken(getView().getViews().get(0).getToken())
                            .commit();
                    addChildren(pathsToNew, fileInfo, firstDiffIndex);
                }
            }
        }
    }

    /**
     * With no current view, or at index 0, only actionOnRoot runs. Otherwise the previous view
     * becomes current and then actionOnNavigate runs.
     */
    public void navigateBack(Action actionOnNavigate, Action actionOnRoot) {
        NavigationView navigationView = getView().findCurrentView();
        if (navigationView == null) {
            actionOnRoot.execute();
        } else {
            int index = getView().getViews().indexOf(navigationView);
            if (index == 0) {
                actionOnRoot.execute();
            } else {
                NavigationView viewForNavigation = getView().getViews().get(index - 1);
                getView().beginTransaction().goToViewWithToken(viewForNavigation.getToken()).commit();
                actionOnNavigate.execute();
            }
        }
    }

    private boolean fileExists(String token) {
        return getFileIndex(token) != -1;
    }

    /**
     * dropWhile skips every index whose token differs, so the first index left is the match. The
     * result is -1 when nothing matches.
     */
    private int getFileIndex(String token) {
        return Stream.range(0, getView().getViews().size())
                .dropWhile(index -> !getView().getViews().get(index).getToken().equals(token))
                .findFirst()
                .orElse(-1);
    }

    private void navigateToExistedFile(String token) {
        getView().beginTransaction()
                .goToViewWithToken(getView().getViews().get(getFileIndex(token)).getToken())
                .commit();
    }

    private List<String> getFilePaths(String directoryName) {
        return PathUtils.getFilesPaths(directoryName);
    }

    /**
     * Views whose token is not a String are left out, so this list can be shorter than the view
     * stack.
     */
    private List<String> getExistedFilePaths() {
        return Stream.of(getView().getViews())
                .filter(navigationView -> navigationView.getToken() instanceof String)
                .map(navigationView -> navigationView.getToken().toString())
                .collect(Collectors.toList());
    }

    private int getIndexOfFirstNotEqualFilePath(List<String> firstList, List<String> secondList) {
        return Stream.range(0, Math.min(firstList.size(), secondList.size()))
                .dropWhile(value -> firstList.get(value).equals(secondList.get(value)))
                .findFirst()
                .orElse(-1);
    }

    /**
     * Builds a view only for the last path, passing that path to the factory both as name and as
     * token argument. It inserts the view at the given position and makes it current. An empty
     * list only logs a warning.
     */
    private void addChildren(List<String> pathsToChildren, FileInfo fileInfo, int position) {
        if (!pathsToChildren.isEmpty()){
            String name = pathsToChildren.get(pathsToChildren.size() - 1);
            getView().beginTransaction()
                    .addViewToPosition(childFactory.create(name, fileInfo, name, getView().getContainer(), getView()), position)
                    .goToViewWithToken(name)
                    .commit();
        }else{
            Log.w(getClass().getSimpleName()	, "Trying to add an empty children");
        }
    }
}

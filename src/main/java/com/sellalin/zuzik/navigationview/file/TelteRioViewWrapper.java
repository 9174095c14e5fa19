/*
 * Drives a NavigationView as a file-path breadcrumb: each child stands for one path from the root
 * down, with the path itself as its token. Navigating compares the target's ancestor chain with
 * the current children's String tokens and keeps the common prefix. In one transaction it removes
 * the diverging tail, adds factory-built views for the rest, then goes to the deepest one.
 * navigateBack and removeFile likewise work on child indices and refuse to act on the root at
 * index 0.
 */
package com.sellalin.zuzik.navigationview.file;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.log.Logger;
import com.sellalin.zuzik.navigationview.core.transaction.Transaction;
import com.sellalin.zuzik.navigationview.core.wrapper.NavigationViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class TelteRioViewWrapper<Entity> extends NavigationViewWrapper {

    private final Logger logger = Logger.create(this);
    private final TelteRioViewFactory<Entity> childFactory;

    public TelteRioViewWrapper(NavigationView view, TelteRioViewFactory<Entity> childFactory) {
        super(view);
        this.childFactory = childFactory;
    }

    public void navigateToRootFile() {
        navigateToFile(PathUtils.ROOT);
    }

    public void navigateToFile(String path) {
        navigateToFile(path, null);
    }

    public void navigateToFile(String path, Entity data) {
        // A child whose token equals the path already exists, so the wrapper only switches to it
        // without rebuilding anything.
        if (fileExists(path)) {
            navigateToExistedFile(path);
            return;
        }

        // file does not exists

        List<String> filePaths = getFilePaths(path);
        List<String> existedPaths = getExistedFilePaths();

        // With no String-token children yet, the whole chain is built from index 0 onward.
        if (existedPaths.isEmpty()) {
            addChildren(filePaths, data, 0);
            return;
        }

        int i = getIndexOfFirstNotEqualFilePath(existedPaths, filePaths);

        // -1 means one list is a prefix of the other; only a longer target adds views, appended
        // after the existing ones. E.g. existing "/", "/a" and target "/a/b" adds "/a/b" at index
        // 2.
        if (i == -1) {
            if (filePaths.size() > existedPaths.size()) {
                addChildren(filePaths, data, existedPaths.size());
            } else {
                logger.w("New files count must be greater than old files count");
            }
        } else {
            // paths differ starting at index i
            Transaction transaction = getView().beginTransaction();

            // remove items which not equals
            for (int j = i; j < existedPaths.size(); j++) {
                // Indices into existedPaths are used as child indices here, which line up while
                // every child token is a String. E.g. children "/", "/a", "/a/b" and target
                // "/a/c": i is 2, "/a/b" is removed, and "/a/c" is added at 2 and becomes current.
                NavigationView view = getView().getViews().get(j);
                transaction.removeViewWithToken(view.getToken());
            }

            // add items from paths
            for (int j = i; j < filePaths.size(); j++) {
                String filePath = filePaths.get(j);

                // Only the deepest view receives the entity; intermediate ancestors get null.
                Entity fileData = j == filePaths.size() - 1 ? data : null;
                // The path doubles as the token, which is what fileExists and getFileIndex later
                // match against.
                NavigationView view = childFactory.create(filePath, fileData, filePath, getView().getContainer(), getView());

                transaction.addViewToPosition(view, j);
            }

            // go to last view
            transaction
                    .goToViewWithToken(filePaths.get(filePaths.size() - 1))
                    .commit();
        }
    }

    public void navigateBack(Action onComplete, Action onFailure) {
        NavigationView view = getView().findCurrentView();

        if (view == null) {
            logger.w("Attempt to navigate back when current view does not exist");
            onFailure.execute();
            return;
        }

        // The previous view is taken by position, so back moves one level up the chain; at index 0
        // there is nothing above.
        int index = getView().getViews().indexOf(view);

        if (index == 0) {
            logger.w("Attempt to navigate back when current view at zero position");
            onFailure.execute();
            return;
        }

        NavigationView previous = getView().getViews().get(index - 1);

        getView()
                .beginTransaction()
                .goToViewWithToken(previous.getToken(), onComplete)
                .commit();
    }

    public void removeFile(String path) {
        NavigationView view = getView().findViewWithToken(path);

        if (view == null) {
            logger.w("Attempt to remove not existed view");
            return;
        }

        int index = getView().getViews().indexOf(view);

        if (index == 0) {
            logger.w("Attempt to remove view at zero position");
            return;
        }

        // This is -1 if there is no current view or it is not a child, which sends navigation to
        // the removed view's predecessor.
        int currentFileIndex = getView().getViews().indexOf(getView().findCurrentView());

        Transaction transaction = getView().beginTransaction();

        for (int i = index; i < getView().getViews().size(); i++) {
            transaction.removeViewWithToken(getView().getViews().get(i).getToken());
        }

        // Stay on the current view if it sits above the removed range, else go one level above it.
        // E.g. children "/", "/a", "/a/b", current "/a/b", removing "/a": index is 1 and current
        // is 2, so the target is "/".
        Object token =
                currentFileIndex >= 0 && currentFileIndex < index
                        ? getView().getViews().get(currentFileIndex).getToken()
                        : getView().getViews().get(index - 1).getToken();

        transaction.goToViewWithToken(token).commit();
    }

    private boolean fileExists(String path) {
        return getFileIndex(path) != -1;
    }

    private int getFileIndex(String path) {
        for (int i = 0; i < getView().getViews().size(); i++) {
            if (getView().getViews().get(i).getToken().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void navigateToExistedFile(String path) {
        getView()
                .beginTransaction()
                .goToViewWithToken(getView().getViews().get(getFileIndex(path)).getToken())
                .commit();
    }

    private List<String> getFilePaths(String path) {
        return PathUtils.getFilesPaths(path);
    }

    private List<String> getExistedFilePaths() {
        List<String> result = new ArrayList<>();

        for (NavigationView view : getView().getViews()) {
            if (view.getToken() instanceof String) {
                result.add(view.getToken().toString());
            } else {
                logger.w("Token '%s' is not String", view.getToken());
            }
        }

        return result;
    }

    private int getIndexOfFirstNotEqualFilePath(List<String> first, List<String> second) {
        for (int i = 0; i < Math.min(first.size(), second.size()); i++) {
            if (!first.get(i).equals(second.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void addChildren(List<String> paths, Entity data, int startIndex) {
        Transaction transaction = getView().beginTransaction();

        for (int j = startIndex; j < paths.size(); j++) {
            String filePath = paths.get(j);

            // startIndex matches the existing child count, so each new view's position equals its
            // depth in the path chain.
            Entity fileData = j == paths.size() - 1 ? data : null;
            NavigationView child = childFactory.create(filePath, fileData, filePath, getView().getContainer(), getView());

            transaction.addViewToPosition(child, j);
        }

        transaction
                .goToViewWithToken(paths.get(paths.size() - 1))
                .commit();
    }
}

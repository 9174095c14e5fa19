/*
 * Runs permission requests one at a time. install checks each permission's state; if none is
 * NOT_GRANTED it answers at once, otherwise it queues the whole request and starts it when nothing
 * is running. The granting flag and the stack of (permission list, callback) pairs are shared by
 * install, processNext and the wrapped callback, which on completion also answers every queued
 * request for the same list, clears the flag and starts the next one. The most recently queued
 * request runs next.
 */
package app.permission2;

import android.util.Pair;

import factory.Installer;
import factory.Permission;
import factory.PermissionsCheckResult;
import factory.PermissionsController;
import factory.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class PermissionRequestQueue implements Installer {
    private final Stack pendingRequests = new Stack();
    private final PermissionsController permissionChecker;
    /**
     * True while a controller request is outstanding; only the wrapped callback clears it, so a
     * controller that never answers stalls the queue.
     */
    private boolean granting = false;

    public PermissionRequestQueue(PermissionsController permissionsController) {
        permissionChecker = permissionsController;
    }

    private ResultCallback wrapCallback(List<Permission> list, ResultCallback callback) {
        return new ResultCallback() {
            @Override
            public void onResult(PermissionsCheckResult permissionResult) {
                // The original callback goes first, then callbacks of matching requests queued
                // meanwhile, all with the same result.
                for (ResultCallback onResult : allCallbacks(list, callback)) {
                    onResult.onResult(permissionResult);
                }
                // Cleared after the callbacks run, so a callback that calls install has its
                // request queued and started by the processNext below.
                granting = false;
                processNext();
            }

            private List<ResultCallback> allCallbacks(List<Permission> list, ResultCallback callback) {
                List<ResultCallback> arrayList = new ArrayList<>();
                arrayList.add(callback);
                arrayList.addAll(takeHandlers(list));
                return arrayList;
            }
        };
    }

    // Removes every queued request for the same permissions and returns their callbacks.
    private List<ResultCallback> takeHandlers(List<Permission> list) {
        List<ResultCallback> arrayList = new ArrayList<>();
        // Walks from the top down so remove(size) never shifts an unvisited index; List.equals
        // compares in order, so the same permissions in another order don't match.
        for (int size = pendingRequests.size() - 1; size >= 0; size--) {
            if (((List) ((Pair) pendingRequests.get(size)).first).equals(list)) {
                arrayList.add((ResultCallback) ((Pair) pendingRequests.remove(size)).second);
            }
        }
        return arrayList;
    }

    private void processNext() {
        if (!granting && !pendingRequests.isEmpty()) {
            granting = true;
            // pop takes the newest request, so queued requests run last-in first-out.
            Pair pair = (Pair) pendingRequests.pop();
            permissionChecker.requestPermissions((Permission[]) ((List) pair.first).toArray(new Permission[0]), wrapCallback((List) pair.first, (ResultCallback) pair.second));
        }
    }

    @Override
    public void install(Permission[] permissionArr, ResultCallback callback) {
        List arrayList = new ArrayList();
        List arrayList2 = new ArrayList();
        for (Permission permission : permissionArr) {
            PermissionsController.PermissionGrantState permissionStatus = permissionChecker.getPermissionStatus(permission);
            // Example: for [A fully granted, B not granted], A is recorded, then B queues the
            // whole array, A included, and the lists built so far are discarded.
            switch (permissionStatus) {
                case PARTIALLY_GRANTED:
                    arrayList2.add(permission);
                    break;
                case NOT_GRANTED:
                    // Arrays.asList is backed by the caller's array, so later changes to that
                    // array show in the queued list.
                    pendingRequests.push(new Pair(Arrays.asList(permissionArr), callback));
                    processNext();
                    return;
                case FULLY_GRANTED:
                    arrayList.add(permission);
                    break;
                default:
                    break;
            }
        }
        // Reached only when no permission was NOT_GRANTED; states other than the three handled are
        // left out, the third set is always empty here, and an empty array answers at once with
        // empty lists.
        callback.onResult(new PermissionsCheckResult(arrayList, arrayList2, Collections.emptySet()));
    }
}

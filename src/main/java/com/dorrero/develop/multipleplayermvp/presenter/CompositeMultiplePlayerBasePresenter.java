/*
 * Fans each Lifecycle callback out to a list of child presenters, calling them in the order they
 * were added. add ignores a presenter already in the list (compared with equals), so each one is
 * called once per callback.
 */
package com.dorrero.develop.multipleplayermvp.presenter;

import mvp.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class CompositeMultiplePlayerBasePresenter <SourceInfo> implements Lifecycle {

    /**
     * Adding or removing presenters from inside one of the callbacks changes this list while it is
     * being iterated, which ArrayList's iterator can report with ConcurrentModificationException.
     */
    private final List <Lifecycle> presenters = new ArrayList<>();

    public void add(Lifecycle presenter){
        if(!presenters.contains(presenter)){
            presenters.add(presenter);
        }
    }

    @Override
    public void onAppear() {
        for (Lifecycle presenter : presenters){
            presenter.onAppear();
        }
    }

    @Override
    public void onCreate() {
        for (Lifecycle presenter : presenters){
            presenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        for (Lifecycle presenter : presenters){
            presenter.onDestroy();
        }
    }

    @Override
    public void onDisappear() {
        for (Lifecycle presenter : presenters){
            presenter.onDisappear();
        }
    }

    public void remove(Lifecycle presenter){
        presenters.remove(presenter);
    }
}

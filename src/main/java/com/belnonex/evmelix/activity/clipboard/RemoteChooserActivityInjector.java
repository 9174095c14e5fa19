/*
 * Static setters that fill RemoteChooserActivity's scheduler, ChooserAdapterFactory and
 * FileInfoSeeder fields, storing each argument unchanged and with no null check.
 */
package com.belnonex.evmelix.activity.clipboard;

import app.offlinesync.FileInfoSeeder;

import io.reactivex.rxjava3.core.Scheduler;

import chooser.ChooserAdapterFactory;

public abstract class RemoteChooserActivityInjector {


    @SuppressWarnings("ConstantConditions")
    public static void injectScheduler(RemoteChooserActivity remoteChooserActivity, Scheduler scheduler) {
        remoteChooserActivity.scheduler = scheduler;
    }

    @SuppressWarnings("ConstantConditions")
    public static void injectChooserAdapterFactory(RemoteChooserActivity remoteChooserActivity, ChooserAdapterFactory chooserAdapterFactory) {
        remoteChooserActivity.chooserAdapterFactory = chooserAdapterFactory;
    }

    /**
     * The FileInfoSeeder stored here is what onCreate subscribes to through ensureAllFileInfos.
     */
    @SuppressWarnings("ConstantConditions")
    public static void injectPresenterFactory(RemoteChooserActivity remoteChooserActivity, FileInfoSeeder presenterFactory) {
        remoteChooserActivity.presenterFactory = presenterFactory;
    }

}

package com.belnonex.evmelix.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.loading.auto_upload_scheduler.AutomaticUploadScheduler;

import injection.Injector;

import javax.inject.Inject;

/**
 * Scheduled work may be lost with a restart of the device, so the periodic automatic upload is
 * scheduled again once the boot has completed (the receiver listens for BOOT_COMPLETED only). The
 * scheduler itself checks whether automatic upload is enabled.
 */
public class BootUpReceiver extends BroadcastReceiver {

    @Inject
    AutomaticUploadScheduler automaticUploadScheduler;

    @Override
    public void onReceive(Context context, Intent intent) {
        Injector.component(context).inject(this);
        automaticUploadScheduler.scheduleAutomaticUploadJobPeriodicTaskIfItsNeeded();
    }
}

/*
 * Base activity that lets a local broadcast force a logout while it is in the foreground. onCreate
 * injects the context and the error tracker. onResume starts an error tracking session and
 * registers the receiver for FORCE_LOGOUT_EVENT, and onPause undoes both. A received event calls
 * onLogout, which logs out only when the subclass's canLogout returns true.
 */
package com.belnonex.evmelix.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belnonex.evmelix.bll.LogOut;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.tracking.error_tracker.ErrorTracker;

import javax.inject.Inject;

public abstract class ForceLogoutSupportActivity extends AppCompatActivity
{
    /**
     * Senders must post this exact action through LocalBroadcastManager. Broadcasts from other
     * apps never reach it.
     */
    public static final String FORCE_LOGOUT_EVENT = "force-logout-event";

    @Inject
    Context context;

    @Inject
    ErrorTracker errorTracker;

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            onLogout();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection must come after super.onCreate and before onResume, which reads both injected
        // fields.
        ApplicationComponent.from(this).inject(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        errorTracker.startSession(this);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(FORCE_LOGOUT_EVENT));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        errorTracker.stopSession(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    protected abstract boolean canLogout();

    public void onLogout()
    {
        if (canLogout())
        {
            LogOut.from(this).logout();
        }
    }
}

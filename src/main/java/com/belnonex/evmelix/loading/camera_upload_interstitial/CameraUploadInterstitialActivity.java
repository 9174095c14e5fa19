/*
 * Activity that shows the camera upload interstitial screen. onCreate inflates the container
 * layout, tints the status bar, and adds the interstitial fragment only on first creation. The
 * fragment is tagged so it can be found again later, and setToolbarVisibility is public so that
 * code holding this activity can show or hide the bar.
 */
package com.belnonex.evmelix.loading.camera_upload_interstitial;

import com.belnonex.evmelix.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import app.ui.WindowController;

import draterel.CameraUploadInterstitialFragment;

import localization.LocalizedActivity;

public class CameraUploadInterstitialActivity extends LocalizedActivity {
    /**
     * Builds an explicit intent with no extras, and the caller starts it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CameraUploadInterstitialActivity.class);
    }

    private void showFragment() {
        CameraUploadInterstitialFragment fragment = new CameraUploadInterstitialFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.camera_upload_interstitial_container, fragment, "CameraUploadInterstitialFragment")
                .commit();
    }

    /**
     * Shows or hides the action bar; an activity without one is left as it is.
     */
    public void setToolbarVisibility(boolean visible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    private void applyStatusBarColor(int color) {
        // ContextCompat.getColor turns the color resource id into an ARGB value before it reaches
        // the window controller.
        new WindowController(getWindow()).setStatusBarColor(ContextCompat.getColor(this, color));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_upload_interstitial);
        applyStatusBarColor(R.color.camera_upload_interstitial_status_bar);
        // After a configuration change or a restore, the fragment manager brings back the existing
        // fragment itself. Adding it again here would put a second copy in the container.
        if (savedInstanceState == null) {
            showFragment();
        }
    }
}

/*
 * Mirrors an activity's lifecycle and callback methods so a registered listener can observe it,
 * including menu preparation, which returns a boolean, and activity results.
 */
package com.belnonex.evmelix.core.base.spyableactivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

public interface ActivityLifecycleListener {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onBackPressed();

    boolean onPrepareOptionsMenu(Menu menu);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}

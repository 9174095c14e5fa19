/*
 * Callback contract for an activity's lifecycle, configuration, menu-preparation, result and
 * state-saving events, so a registered object can follow them without subclassing the activity.
 */
package localization;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;

public interface ActivityLifecycleListener {
     void onConfigurationChanged(Configuration newConfig);

     boolean onPrepareOptionsMenu(Menu menu);

     void onActivityResult(int requestCode, int resultCode, Intent data);

     void onCreate(Bundle savedInstanceState);

     void onDestroy();

     void onPause();

     void onResume();

     void onSaveInstanceState(Bundle outState);

     void onStart();

     void onStop();
}

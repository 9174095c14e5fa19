/*
 * Static setters that store injected collaborators in PreOpenPageFragment fields, one field per
 * method. Parameter names, method names and field names do not line up, so go by the field each
 * method assigns.
 */
package app.files.model;

import app.builder.RequestBuilderProvider;
import app.fileactions.FileActionHandler;
import app.mediaroute.ButtonViewFactory;
import app.preview2.FileListAdapter;
import app.ui.navigation.FragmentNavigator;

public abstract class ScreenInjector
{
 public static void injectSettingsStore(PreOpenPageFragment instance,ButtonViewFactory settingsStore)
 {
   instance.checkOrRequestChromecastConnectionFactory=settingsStore;
 }


 /**
  * For example, injectPlayer stores the FileActionHandler in eventTracker, and injectLogger stores
  * the FragmentNavigator in preOpenPageController.
  */
 public static void injectPlayer(PreOpenPageFragment instance,FileActionHandler player)
 {
   instance.eventTracker=player;
 }


 public static void injectEvents(PreOpenPageFragment instance,RequestBuilderProvider events)
 {
   instance.messageBuilderFactory=events;
 }


 public static void injectLogger(PreOpenPageFragment instance,FragmentNavigator logger)
 {
   instance.preOpenPageController=logger;
 }


 public static void injectRouter(PreOpenPageFragment instance,FileListAdapter.AdapterFactory router)
 {
   instance.preOpenPagerAdapterFactory=router;
 }


 public static void injectScreen(PreOpenPageFragment instance,RouteFactory screen)
 {
   instance.viewModelFactory=screen;
 }
}

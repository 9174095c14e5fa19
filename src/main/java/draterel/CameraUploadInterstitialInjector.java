/*
 * Static setters that assign each injectable field of a CameraUploadInterstitialFragment, one
 * dependency per method. They write the package-visible fields directly, so the class must stay in
 * the fragment's package.
 */
package draterel;

import app.builder.RequestBuilderProvider;
import app.dialogs.SecondaryDialogLauncher;
import factory.PermissionsController;
import task.runner.SafeTaskRunner;
import ui.callback.SelectionCallback;

public abstract class CameraUploadInterstitialInjector {
 /**
  * The navigator is later passed to the presenter on the continue click.
  */
 public static void setNavigator(CameraUploadInterstitialFragment instance, Navigator navigator) {
  instance.navigator = navigator;
 }

 public static void setRequestBuilderProvider(CameraUploadInterstitialFragment instance,
     RequestBuilderProvider requestBuilderProvider) {
  instance.requestBuilderProvider = requestBuilderProvider;
 }

 public static void setPermissionsController(CameraUploadInterstitialFragment instance,
     PermissionsController permissionsController) {
  instance.permissionsController = permissionsController;
 }

 /**
  * Takes Object and casts it, so any argument that is not a CameraUploadPresenter fails with
  * ClassCastException here.
  */
 public static void setPresenter(CameraUploadInterstitialFragment instance, Object presenter) {
  instance.presenter = (CameraUploadPresenter) presenter;
 }

 public static void setDialogLauncher(CameraUploadInterstitialFragment instance,
     SecondaryDialogLauncher dialogLauncher) {
  instance.dialogLauncher = dialogLauncher;
 }

 public static void setSelectionCallback(CameraUploadInterstitialFragment instance,
     SelectionCallback selectionCallback) {
  instance.selectionCallback = selectionCallback;
 }

 public static void setSafeTaskRunner(CameraUploadInterstitialFragment instance,
     SafeTaskRunner safeTaskRunner) {
  instance.safeTaskRunner = safeTaskRunner;
 }
}

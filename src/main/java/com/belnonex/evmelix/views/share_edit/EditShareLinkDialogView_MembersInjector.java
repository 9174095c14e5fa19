/*
 * Provides one static setter for each injectable field of EditShareLinkDialogView, each assigning
 * its argument straight to the matching field. The setters keep no state and check nothing, so a
 * null argument leaves the field null. Since no setter reads another field, their call order does
 * not matter. The fields are written directly, so they must stay visible from this class; making
 * one private breaks this code.
 */
package com.belnonex.evmelix.views.share_edit;

import com.belnonex.evmelix.bll.sharelink.editor.interfaces.ShareLinkEditor;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.logger.Logger;
import com.belnonex.evmelix.core.manager.interfaces.FeatureLoaderState;
import com.belnonex.evmelix.core.manager.interfaces.IFeaturesLoader;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.settings.EditShareLinkSettings;
import com.belnonex.evmelix.manager.permission.teamfolder_permission_loader.FolderPermissionLoader;
import com.belnonex.evmelix.predicate.file_info.TaltaFenFilePredicate;

/**
 * Sets the injectable fields of EditShareLinkDialogView; the graph calls these setters one field at a time.
 */
public final class EditShareLinkDialogView_MembersInjector {

  /**
   * Each setter overwrites what the field held, so calling one twice keeps the second value.
   */
  public static void injectShareLinkManager(EditShareLinkDialogView instance, IShareLinksManager shareLinkManager) {
    instance.shareLinkManager = shareLinkManager;
  }

  public static void injectFeaturesLoader(EditShareLinkDialogView instance, IFeaturesLoader<FeatureLoaderState> featuresLoader) {
    instance.featuresLoader = featuresLoader;
  }

  /**
   * The tracker is this package's EditShareLinkViewEventTracker, which records the dialog's page
   * and actions.
   */
  public static void injectTracker(EditShareLinkDialogView instance, EditShareLinkViewEventTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectMessageBuilderFactory(EditShareLinkDialogView instance, MessageBuilderFactory messageBuilderFactory) {
    instance.messageBuilderFactory = messageBuilderFactory;
  }

  public static void injectEditShareLinkSettings(EditShareLinkDialogView instance, EditShareLinkSettings editShareLinkSettings) {
    instance.editShareLinkSettings = editShareLinkSettings;
  }

  public static void injectShareLinkEditor(EditShareLinkDialogView instance, ShareLinkEditor shareLinkEditor) {
    instance.shareLinkEditor = shareLinkEditor;
  }

  public static void injectFolderPermissionLoader(EditShareLinkDialogView instance, FolderPermissionLoader folderPermissionLoader) {
    instance.folderPermissionLoader = folderPermissionLoader;
  }

  public static void injectTaltaFenFilePredicate(EditShareLinkDialogView instance, TaltaFenFilePredicate taltaFenFilePredicate) {
    instance.taltaFenFilePredicate = taltaFenFilePredicate;
  }

  public static void injectLogger(EditShareLinkDialogView instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectTryCatchExceptionHandler(EditShareLinkDialogView instance, TryCatchExceptionHandler tryCatchExceptionHandler) {
    instance.tryCatchExceptionHandler = tryCatchExceptionHandler;
  }
}

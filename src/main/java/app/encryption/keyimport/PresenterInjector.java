/*
 * Static setters that each write one collaborator straight into a field of a KeyImportView, so
 * they must run after the view exists and before the view reads those fields.
 */
package app.encryption.keyimport;

import app.analytics.EventReporter;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import factory.PermissionsController;

public abstract class PresenterInjector {
    public static void setStore(KeyImportView keyImportView, EventReporter eventReporter) {
        // The fields have different names from the setters: setStore fills eventTracker,
        // setPresenter fills model and setJobBuilder fills userRoleTextMapper.
        keyImportView.eventTracker = eventReporter;
    }

    public static void setPresenter(KeyImportView keyImportView, StatefulPresenter statefulPresenter) {
        keyImportView.model = statefulPresenter;
    }

    public static void setRouter(KeyImportView keyImportView, PermissionsController permissionsController) {
        keyImportView.permissionsController = permissionsController;
    }

    public static void setSettingsManager(KeyImportView keyImportView, PreferenceSettingsManager preferenceSettingsManager) {
        keyImportView.preferenceSettingsManager = preferenceSettingsManager;
    }

    public static void setJobBuilder(KeyImportView keyImportView, UserRoleTextMapper userRoleTextMapper) {
        keyImportView.userRoleTextMapper = userRoleTextMapper;
    }
}

/*
 * Field injectors for EncryptionKeyActivity: each static method writes one dependency straight
 * into one field of the activity. Nothing here checks which injectors ran or in what order, so
 * every field stays unset until its method is called. Two methods take the same
 * RequestBuilderProvider type but fill different fields.
 */
package app.encryption;

import app.analytics.EventReporter;
import app.builder.RequestBuilderProvider;
import app.crypto.FileProcessingManager;
import app.encryption.keyimport.KeyImportComponentHolder;
import app.encryption2.EncryptionKeyComponent;

import com.belnonex.evmelix.encryption.encryption_key.EncryptionKeyActivity;

public abstract class EncryptionKeyActivityInjector {
    public static void injectFirstDependency(EncryptionKeyActivity encryptionKeyActivity, KeyImportComponentHolder keyImportComponentHolder) {
        encryptionKeyActivity.encryptionKeyImportComponent = keyImportComponentHolder;
    }

    public static void injectSecondDependency(EncryptionKeyActivity encryptionKeyActivity, EncryptionKeyComponent encryptionKeyComponent) {
        encryptionKeyActivity.encryptionKeyImportedComponent = encryptionKeyComponent;
    }

    public static void injectThirdDependency(EncryptionKeyActivity encryptionKeyActivity, EventReporter eventReporter) {
        encryptionKeyActivity.eventTracker = eventReporter;
    }

    public static void injectFourthDependency(EncryptionKeyActivity encryptionKeyActivity, FileProcessingManager fileProcessingManager) {
        encryptionKeyActivity.fileProcessingManager = fileProcessingManager;
    }

    /**
     * Fills messageBuilderFactory; the sixth injector takes the same type for the toast field, so
     * callers must pick the method by field, not by type.
     */
    public static void injectFifthDependency(EncryptionKeyActivity encryptionKeyActivity, RequestBuilderProvider requestBuilderProvider) {
        encryptionKeyActivity.messageBuilderFactory = requestBuilderProvider;
    }

    public static void injectPresenter(EncryptionKeyActivity encryptionKeyActivity, EncryptionPresenterContract encryptionPresenterContract) {
        encryptionKeyActivity.presenter = encryptionPresenterContract;
    }

    /**
     * Same parameter type as the fifth injector but written to toastMessageBuilderFactory; the two
     * fields may hold different instances.
     */
    public static void injectSixthDependency(EncryptionKeyActivity encryptionKeyActivity, RequestBuilderProvider requestBuilderProvider) {
        encryptionKeyActivity.toastMessageBuilderFactory = requestBuilderProvider;
    }
}

/*
 * Static helpers that assign each of DocumentImportTask's four package-private injected fields
 * from a supplied value. They write the fields directly, so this class must stay in the same
 * package. DocumentImportTask's constructor reads these fields right after injection.
 */
package app.file.transfer;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.clipboard.command.ItemsFetcher;
import app.filter7.ConfigProvider;
import app.service2.ServiceRequester;

public abstract class DocumentImportTaskInjector {
    public static void injectImportStore(DocumentImportTask inst,  ApiClientWrapper importStoreParam) {
        inst.importStore= importStoreParam;
    }

    public static void injectPathValidator(DocumentImportTask inst,  ConfigProvider pathValidatorParam) {
        inst.pathValidator= pathValidatorParam;
    }

    public static void injectImportService(DocumentImportTask inst,  ServiceRequester importServiceParam) {
        inst.importService= importServiceParam;
    }

    public static void injectImportFactory(DocumentImportTask inst,  ItemsFetcher importFactoryParam) {
        inst.importFactory= importFactoryParam;
    }
}

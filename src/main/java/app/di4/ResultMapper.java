/*
 * Wraps a FileOperationFactory in a new DownloadJobCreator, which is returned as a
 * FileTaskFactory.
 */
package app.di4;

import app.download5.FileOperationFactory;
import app.factory2.FileTaskFactory;
import app.jobs.factory.DownloadJobCreator;

public class ResultMapper {
    FileTaskFactory createPresenter(FileOperationFactory factory) {
        return new DownloadJobCreator(factory);
    }
}

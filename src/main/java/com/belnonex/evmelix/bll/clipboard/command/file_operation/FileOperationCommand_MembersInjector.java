/*
 * Sets the package-private filesLoadingModel field of a FileOperationCommand from a Provider. The
 * FileOperationCommand constructor reaches this through ApplicationComponent.inject. A value is
 * fetched from the provider on every injectMembers call, so whether commands share a model depends
 * on the provider.
 */
package com.belnonex.evmelix.bll.clipboard.command.file_operation;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileOperationCommand_MembersInjector implements MembersInjector<FileOperationCommand> {
  private final Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider;

  public FileOperationCommand_MembersInjector(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    this.filesLoadingModelProvider = filesLoadingModelProvider;
  }

  public static MembersInjector<FileOperationCommand> create(
      Provider<FilesLoadingModel<ProgressDisplayViewService>> filesLoadingModelProvider) {
    return new FileOperationCommand_MembersInjector(filesLoadingModelProvider);
  }

  @Override
  public void injectMembers(FileOperationCommand instance) {
    injectFilesLoadingModel(instance, filesLoadingModelProvider.get());
  }

  public static void injectFilesLoadingModel(FileOperationCommand instance,
      FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel) {
    // Writes the field directly, which works only because this class is in the same package as
    // FileOperationCommand.
    instance.filesLoadingModel = filesLoadingModel;
  }
}

/*
 * A Dagger factory for UploadHistoryRepository. get takes fresh values from the DAO and scheduler
 * providers on every call, and newInstance can reach the constructor because it shares its
 * package.
 */
package com.belnonex.evmelix.bll.uploadhistory;

import com.belnonex.evmelix.db.room.entity.upload_history.UploadHistoryDao;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UploadHistoryRepository_Factory implements Factory<UploadHistoryRepository> {
  private final Provider<UploadHistoryDao> daoProvider;

  private final Provider<Scheduler> schedulerProvider;

  public UploadHistoryRepository_Factory(
      Provider<UploadHistoryDao> daoProvider, Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UploadHistoryRepository get() {
    return newInstance(daoProvider.get(), schedulerProvider.get());
  }

  public static UploadHistoryRepository_Factory create(
      Provider<UploadHistoryDao> daoProvider, Provider<Scheduler> schedulerProvider) {
    return new UploadHistoryRepository_Factory(daoProvider, schedulerProvider);
  }

  /**
   * Builds the repository directly from a DAO and a scheduler; the scheduler given here is used
   * both for the base class and for this class's own calls.
   */
  public static UploadHistoryRepository newInstance(
      UploadHistoryDao dao, Scheduler scheduler) {
    return new UploadHistoryRepository(dao, scheduler);
  }
}

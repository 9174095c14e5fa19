/*
 * Worker factory subclass that hands each createWorker call to a held CopyMoveWorkerFactory.
 * create wraps one new instance in a dagger InstanceFactory, so the graph returns that same
 * instance every time.
 */
package app.copymove.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.belnonex.evmelix.filesystem.copy_move.CopyMoveWorker;

public final class CopyMoveWorkerProvider extends BaseWorker {
  private final CopyMoveWorkerFactory factory;

  CopyMoveWorkerProvider(CopyMoveWorkerFactory factory) {
    this.factory = factory;
  }

  public static dagger.internal.Provider create(CopyMoveWorkerFactory factory) {
    return dagger.internal.InstanceFactory.create(new CopyMoveWorkerProvider(factory));
  }

  @Override
  public CopyMoveWorker createWorker(Context context, WorkerParameters workerParams) {
    return factory.newWorker(context, workerParams);
  }
}

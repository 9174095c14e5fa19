/*
 * Turns a permissions array into a Completable. It completes when the controller reports every
 * permission as at least partially granted and otherwise fails with SecurityException. The check
 * runs at subscription, so each subscriber sees the current status.
 */
package factory

import app.functional.Transformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

public class PermissionChecker(
    private val permissionsController: PermissionsController
) : Transformer<Array<Permission>, Completable> {
    override fun execute(input: Array<Permission>): Completable =
        Single.fromCallable { allGranted(input) }
            .flatMapCompletable(AllGrantedMapper())

    /**
     * An empty array passes, since all over no elements is true.
     */
    private fun allGranted(permissions: Array<Permission>): Boolean =
        permissions.all(permissionsController::isPartiallyOrFullyGranted)

    private class AllGrantedMapper : Function<Boolean, CompletableSource> {
        override fun apply(allGranted: Boolean): CompletableSource =
            if (allGranted) Completable.complete()
            else Completable.error(SecurityException("Not all permissions are granted"))
    }
}

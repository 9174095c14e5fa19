/*
 * Checks and requests runtime permissions per Permission, each of which maps to full and partial
 * sets of Android permission names. checkPermissionsStatusIsAtLeast keeps only the permissions
 * below the wanted level whose frequency allows a request. It asks Dexter for them in one batch,
 * then re-reads every input permission into granted, partial and not-granted lists. Request times
 * are stored per permission in PermissionTimestampStore and gate OncePerPeriod permissions. The
 * two public request methods subscribe to this chain and forward the result to a callback.
 */
package app.permission2

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.log.Log2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.DexterError
import factory.Permission
import factory.PermissionsCheckResult
import factory.PermissionsController
import factory.PermissionsController.PermissionGrantState
import factory.RequestFrequency
import factory.ResultCallback
import kotlin.time.Duration
import permission.media.PermissionGroupFactory
import permission.media.PermissionGroupMapper

class PermissionManager(private val context: Context) : PermissionsController {

    companion object {
        private val tag = PermissionManager::class.java.simpleName
    }

    /**
     * Created once per manager. It supplies both the per-level access map and the expanded list of
     * Android names to request.
     */
    private val permissionApi: PermissionGroupMapper =
        PermissionGroupFactory().createPermissions()

    private val timestampStore = PermissionTimestampStore(context)

    /**
     * A null set, when that level is absent from the map, counts as not granted. An empty set
     * counts as granted, because all() is true on an empty collection.
     */
    private fun areAllGranted(names: Collection<String>?): Boolean =
        names != null && names.all { name -> ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED }

    /**
     * Example: with a one-hour period and a stored time of 1,000,000 ms, another request is
     * allowed only once now exceeds 4,600,000 ms (strictly greater). With no stored entry the time
     * reads as 0, so the first request passes.
     */
    private fun isRequestExpired(permission: Permission, period: Duration): Boolean {
        val requestedAt = timestampStore.getRequestTimestamp(permission)
        return System.currentTimeMillis() - requestedAt > period.inWholeMilliseconds
    }

    /**
     * Once always returns true here, so such permissions are asked again on every check that finds
     * them below the wanted level.
     */
    private fun isRequestAllowed(permission: Permission): Boolean = when (val frequency = permission.frequency) {
        RequestFrequency.Once -> true
        is RequestFrequency.OncePerPeriod -> isRequestExpired(permission, frequency.period)
    }

    /**
     * Every permission in one batch gets the same timestamp, read once before the loop.
     */
    private fun saveRequestTimestamps(permissions: Collection<Permission>) {
        val now = System.currentTimeMillis()
        permissions.forEach { permission -> timestampStore.putRequestTimestamp(permission, now) }
    }

    /**
     * Each permission is classified by getPermissionStatus; a state with no members becomes an
     * empty list rather than null.
     */
    private fun groupByStatus(permissions: Collection<Permission>): PermissionsCheckResult {
        val grouped = permissions.groupBy { permission -> getPermissionStatus(permission) }
        return PermissionsCheckResult(
            grantedPermissions = grouped[PermissionGrantState.FULLY_GRANTED] ?: emptyList(),
            partiallyGrantedPermissions = grouped[PermissionGrantState.PARTIALLY_GRANTED] ?: emptyList(),
            notGrantedPermissions = grouped[PermissionGrantState.NOT_GRANTED] ?: emptyList()
        )
    }

    private fun logRequestFailure(permissions: Collection<Permission>, error: DexterError) {
        Log2.info(tag, "Failed to request $permissions: ${error.name}")
    }

    private fun emitCompleted(emitter: CompletableEmitter) {
        emitter.onComplete()
    }

    /**
     * Both the result listener and the error listener complete the emitter, so the chain moves on
     * to re-reading status even after a Dexter error. Timestamps are saved only on the result
     * path.
     */
    private fun runPermissionRequest(permissions: Collection<Permission>, emitter: CompletableEmitter) {
        Dexter.withContext(context)
            .withPermissions(permissionApi.expandPermissions(permissions))
            .withListener(CompletionPermissionsListener {
                saveRequestTimestamps(permissions)
                emitCompleted(emitter)
            })
            .withErrorListener { error ->
                logRequestFailure(permissions, error)
                emitCompleted(emitter)
            }
            .check()
    }

    /**
     * The Dexter request starts only when this Completable is subscribed.
     */
    private fun requestPermissionsCompletable(permissions: Collection<Permission>): Completable =
        Completable.create { emitter -> runPermissionRequest(permissions, emitter) }

    /**
     * fromCallable delays the status read until subscription. Because it follows the request
     * through andThen, it reflects grants made during that request.
     */
    private fun buildStatusSingle(permissions: Collection<Permission>): Single<PermissionsCheckResult> =
        Single.fromCallable { groupByStatus(permissions) }

    /**
     * Full access is checked before partial, so a permission granted at both levels reports
     * FULLY_GRANTED.
     */
    override fun getPermissionStatus(permission: Permission): PermissionGrantState {
        val permissionsMap = permissionApi.accessMapFor(permission)
        return when {
            areAllGranted(permissionsMap[PermissionGroupMapper.AccessLevel.FULL]) ->
                PermissionGrantState.FULLY_GRANTED
            areAllGranted(permissionsMap[PermissionGroupMapper.AccessLevel.PARTIAL]) ->
                PermissionGrantState.PARTIALLY_GRANTED
            else ->
                PermissionGrantState.NOT_GRANTED
        }
    }

    override fun shouldRequestPermission(permission: Permission, minStatus: PermissionGrantState): Boolean {
        val current = getPermissionStatus(permission)
        // A permission already at or above minStatus is never requested; otherwise its frequency
        // rule decides.
        return !current.isAtLeast(minStatus) && isRequestAllowed(permission)
    }

    override fun checkPermissionsStatusIsAtLeast(
        permissions: Set<Permission>,
        minStatus: PermissionGrantState
    ): Single<PermissionsCheckResult> {
        // Collects the permissions needing a request and skips Dexter entirely when there are
        // none. The final result covers the whole input set, not just the requested ones.
        return Observable.fromIterable(permissions)
            .filter { permission -> shouldRequestPermission(permission, minStatus) }
            .toList()
            .flatMapCompletable { toRequest ->
                if (toRequest.isEmpty()) Completable.complete()
                else requestPermissionsCompletable(toRequest)
            }
            .andThen(buildStatusSingle(permissions))
    }

    override fun requestPermissionWithStatus(
        permission: Permission,
        listener: ResultCallback,
        minStatus: PermissionGrantState
    ): Disposable =
        checkPermissionsStatusIsAtLeast(setOf(permission), minStatus).subscribe(
            { result -> listener.onResult(result) },
            { error -> Log2.errorWithException(javaClass.simpleName, error) }
        )

    override fun requestPermissionsWithStatus(
        vararg permissions: Permission,
        listener: ResultCallback,
        minStatus: PermissionGrantState
    ): Disposable =
        checkPermissionsStatusIsAtLeast(permissions.toSet(), minStatus).subscribe(
            { result -> listener.onResult(result) },
            { error -> Log2.errorWithException(javaClass.simpleName, error) }
        )
}

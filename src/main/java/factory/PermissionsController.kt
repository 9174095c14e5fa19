/*
 * Declares how callers check and request runtime permissions, with grant states ranked NOT_GRANTED
 * below PARTIALLY_GRANTED below FULLY_GRANTED. The single-permission and array request defaults
 * forward to the WithStatus methods with PARTIALLY_GRANTED as the target. Implementations
 * therefore supply the two WithStatus requests, status lookup, the set check and
 * shouldRequestPermission.
 */
package factory

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

public interface PermissionsController {
    /**
     * Spreads the array into the vararg and passes the listener as the named callback argument.
     */
    public fun requestPermissions(
        permissions: Array<Permission>,
        listener: ResultCallback
    ): Disposable = requestPermissionsWithStatus(
        *permissions,
        callback = listener,
        status = PermissionGrantState.PARTIALLY_GRANTED
    )

    public fun checkPermissionsStatusIsAtLeast(
        permissions: Set<Permission>,
        status: PermissionGrantState = PermissionGrantState.PARTIALLY_GRANTED
    ): Single<PermissionsCheckResult>

    public fun requestPermission(
        permission: Permission,
        listener: ResultCallback
    ): Disposable = requestPermissionWithStatus(
        permission,
        listener,
        PermissionGrantState.PARTIALLY_GRANTED
    )

    public fun requestPermissionWithStatus(
        permission: Permission,
        callback: ResultCallback,
        status: PermissionGrantState
    ): Disposable

    public fun getPermissionStatus(permission: Permission): PermissionGrantState

    public fun shouldRequestPermission(
        permission: Permission,
        withStatus: PermissionGrantState = PermissionGrantState.PARTIALLY_GRANTED
    ): Boolean

    public fun requestPermissionsWithStatus(
        vararg permissions: Permission,
        callback: ResultCallback,
        status: PermissionGrantState
    ): Disposable

    /**
     * Counts PARTIALLY_GRANTED and FULLY_GRANTED as granted; only NOT_GRANTED returns false.
     */
    public fun isPartiallyOrFullyGranted(permissions: Permission): Boolean =
        getPermissionStatus(permissions) != PermissionGrantState.NOT_GRANTED

    public enum class PermissionGrantState(
        private val value: Int
    ) {
        NOT_GRANTED(0),
        PARTIALLY_GRANTED(1),
        FULLY_GRANTED(2);

        /**
         * True when this state ranks at or above other, so
         * FULLY_GRANTED.isAtLeast(PARTIALLY_GRANTED) is true and the reverse is false.
         */
        public fun isAtLeast(other: PermissionGrantState): Boolean = other.value <= this.value
    }
}

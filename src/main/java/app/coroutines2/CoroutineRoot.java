package app.coroutines2;

/**
 * Root of the coroutine intrinsics classes (CoroutineIntrinsics2, CoroutineIntrinsics), which
 * hold only static helpers.
 */
abstract class CoroutineRoot {
}

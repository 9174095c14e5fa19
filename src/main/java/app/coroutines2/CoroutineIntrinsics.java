/*
 * Public, subclassable face of the package-private CoroutineIntrinsics2, inheriting
 * getCoroutineSuspended unchanged.
 */
package app.coroutines2;

public abstract class CoroutineIntrinsics extends CoroutineIntrinsics2 {
}

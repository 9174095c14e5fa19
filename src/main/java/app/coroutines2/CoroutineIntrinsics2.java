/*
 * Returns the COROUTINE_SUSPENDED enum constant, typed as a plain Object.
 */
package app.coroutines2;

abstract class CoroutineIntrinsics2 extends CoroutineRoot {
	public static Object getCoroutineSuspended() {
		return CoroutineSingletons.COROUTINE_SUSPENDED;
	}
}

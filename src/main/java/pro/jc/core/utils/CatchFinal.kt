/*
 * Pairs a value with a block, then runs the block, turning any thrown Throwable into a failed
 * Result and always running the cleanup afterwards.
 */
package pro.jc.core.utils

fun <T, R> T.tryCatch(block: (T) -> R): TryCatchFinal<T, R>
        = TryCatchFinal(this, block)

inline fun <T, R> TryCatchFinal<T, R>.onFinal(crossinline onFinal: () -> Unit): Result<R> {
    return try {
        Result.success(onBlock(data))
    } catch (e: Throwable) {
        Result.failure(e)
    } finally {
        onFinal()
    }
}

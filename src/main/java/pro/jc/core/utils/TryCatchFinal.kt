/*
 * Holds the value and block that onFinal later runs together.
 */
package pro.jc.core.utils

data class TryCatchFinal<T, R>(
    val data: T,
    val onBlock: (T) -> R
)

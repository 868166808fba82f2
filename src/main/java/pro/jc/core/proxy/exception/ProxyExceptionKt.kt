/*
 * Attaches a cause by copying this exception's message into a new ProxyException.
 */
@file:JvmName("ProxyExceptionKt")

package pro.jc.core.proxy.exception

fun ProxyException.plus(throwable: Throwable): ProxyException {
    return ProxyException(this.message ?: "", throwable)
}

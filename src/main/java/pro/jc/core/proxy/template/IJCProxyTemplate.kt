/*
 * Contract for producing a T by way of a caller-supplied transform whose receiver is T.
 */
package pro.jc.core.proxy.template

interface IJCProxyTemplate<T> {
    fun get(build: T.() -> T): T
}

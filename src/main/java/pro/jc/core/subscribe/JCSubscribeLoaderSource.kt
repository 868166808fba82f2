/*
 * Pairs a raw value with the kind of source it came from.
 */
package pro.jc.core.subscribe

data class JCSubscribeLoaderSource(val value: String, val source: JCSubscribeSource)

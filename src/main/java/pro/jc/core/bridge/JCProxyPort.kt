/*
 * Names the two ends of the proxy bridge.
 */
package pro.jc.core.bridge

enum class JCProxyPort {

    CLIENT, REMOTE

}

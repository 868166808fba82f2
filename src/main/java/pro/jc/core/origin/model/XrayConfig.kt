/*
 * Pairs a configuration string with the port number of its API.
 */
package pro.jc.core.origin.model

data class XrayConfig(val config: String, val apiPort: Int)

/*
 * Holds the current node's connection status, defaulting to disconnected with empty texts.
 */
package pro.jc.core.proxy.model.state

data class JCConnectState(
    val state: ConnectState = ConnectState.DisConnect,
    val cid: String = "", //当前节点对应cid
    val uid: String = "", //当前节点对应uid
    val failedMessage: String = "" //连接失败描述
)

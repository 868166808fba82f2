package pro.jc.core.measure.action

import pro.jc.core.measure.model.MeasureItem

/**
 * 批量测量开始（指定节点列表）
 * @param cids 节点 CID 列表
 * @param items 节点 MeasureItem 列表
 * @param vpnConnected VPN 是否已连接
 */
data class JCMeasureBatchAction(
    val cids: List<String> = emptyList(),
    val items: List<MeasureItem> = emptyList(),
    val vpnConnected: Boolean = false,
)

package pro.jc.core.measure.model

/**
 * 一次测速批次里的"待测节点"抽象。
 *
 * - `name`：展示用名称；
 * - `uid`：节点唯一标识；
 * - `address` / `port`：目标地址与端口；
 * - `outboundJson`：完整的 xray outbound JSON，默认为空串。
 */
data class MeasureItem(
    val name: String,
    val uid: String,
    val address: String,
    val port: Int,
    val outboundJson: String = ""
)

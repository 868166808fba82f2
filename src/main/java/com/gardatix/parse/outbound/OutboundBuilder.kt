package com.gardatix.parse.outbound

import com.gardatix.parse.model.ProxyNode
import kotlinx.serialization.json.JsonObject

/**
 * Outbound 构建器接口
 *
 * 每种协议实现此接口，转换为 GardaTix 的 JSON 格式
 */
interface OutboundBuilder<T : ProxyNode> {
    /**
     * 构建 GardaTix outbound JSON
     * @param node 代理节点
     * @param tag outbound tag
     * @return JsonObject
     */
    fun build(node: T, tag: String): JsonObject
}

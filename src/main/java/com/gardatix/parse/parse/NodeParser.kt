package com.gardatix.parse.parse

import com.gardatix.parse.model.ProxyNode

/**
 * 节点解析器统一接口。TInput 为原始输入类型（Xray = URI 字符串；Clash = Map）。
 */
interface NodeParser<TInput> {
    /**
     * Errors are reported as a failed Result rather than thrown.
     */
    fun parse(input: TInput): Result<ProxyNode>
}

/*
 * Bundles subscription text with its detected type and literal-or-remote origin.
 */
package com.gardatix.parse.source

/** 订阅内容载体：文本及其预判类型与来源. */
data class SourceContent(
    val type: SourceType,
    /** 纯文本（URL 已回取/粘贴原文）. */
    val text: String,
    /** 内容来源：粘贴原文或远程获取. */
    val origin: Origin
) {
    enum class Origin { LITERAL, REMOTE }
}

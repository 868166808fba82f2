package com.gardatix.parse.source

/** 订阅/配置类型. */
enum class SourceType {
    /** Xray 订阅/配置. */
    XRAY,
    /** Clash/Mihomo profile. */
    CLASH
}

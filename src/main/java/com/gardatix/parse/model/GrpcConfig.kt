package com.gardatix.parse.model

/**
 * gRPC 配置；timeouts left null fall back to the builder's defaults.
 */
data class GrpcConfig(
    val serviceName: String? = null,
    val multiMode: Boolean = false,
    val authority: String? = null,
    val idleTimeout: Int? = null,
    val healthCheckTimeout: Int? = null
)

package com.ralvibex.app.model

import kotlinx.serialization.Serializable

/**
 * 首页横幅。Every field has a default, so absent keys decode as 0 or an empty string.
 */
@Serializable
data class BannerDto(
    val id: Int = 0,
    val title: String = "",
    val image: String = "",
    val link: String = "",
    val sort: Int = 0,
)

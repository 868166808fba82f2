/*
 * Maps banner DTOs to home banner items, dropping entries whose image is blank and ordering the
 * rest by sort, then by id.
 */
@file:JvmName("HomeViewModelKt")

package com.ralvibex.app.ui.viewmodel

import com.ralvibex.app.model.BannerDto

internal fun List<BannerDto>?.toHomeBannerUis(): List<HomeBannerUi> {
    // A null list yields an empty result.
    val raw = this ?: emptyList()
    return raw
        .mapNotNull { it.toHomeBannerUiOrNull() }
        .sortedWith(
            compareBy(HomeBannerUi::sort)
                .thenBy(HomeBannerUi::id),
        )
}

private fun BannerDto.toHomeBannerUiOrNull(): HomeBannerUi? {
    val img = image.trim()
    if (img.isEmpty()) return null
    return HomeBannerUi(
        id = id,
        title = title.trim(),
        imageUrl = img,
        link = link.trim(),
        sort = sort,
    )
}

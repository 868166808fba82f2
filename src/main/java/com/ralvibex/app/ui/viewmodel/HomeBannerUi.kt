/*
 * Immutable value for one home-screen banner, compared by all five fields.
 */
package com.ralvibex.app.ui.viewmodel

data class HomeBannerUi(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val link: String,
    val sort: Int,
)

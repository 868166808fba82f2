/*
 * Holds the three text strings the subscription banner shows.
 */
package com.ralvibex.app.ui.viewmodel

data class SubscriptionBannerLabels(
    val title: String,
    val detail: String,
    val buttonLabel: String,
)

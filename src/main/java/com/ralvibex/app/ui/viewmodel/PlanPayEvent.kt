/*
 * Sealed type for plan payment events; OrderPayed carries its pay URL.
 */
package com.ralvibex.app.ui.viewmodel

sealed class PlanPayEvent {
    data class OrderPayed(val payUrl: String): PlanPayEvent()
}

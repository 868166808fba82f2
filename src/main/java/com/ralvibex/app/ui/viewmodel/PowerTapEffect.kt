/*
 * Effects a power tap can produce: go pick a node, show an error, ask for VPN consent, or report
 * connect or disconnect.
 */
package com.ralvibex.app.ui.viewmodel

import android.content.Intent

sealed interface PowerTapEffect {
    data object NavigatePickNode : PowerTapEffect

    data class ErrorHint(val message: String) : PowerTapEffect

    data class LaunchVpnConsent(val intent: Intent) : PowerTapEffect

    data object ConnectedStarted : PowerTapEffect

    data object DisconnectedVpn : PowerTapEffect
}

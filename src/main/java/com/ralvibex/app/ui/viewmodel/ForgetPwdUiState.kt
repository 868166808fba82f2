/*
 * Immutable forgot-password form state, with loading flags and a seconds countdown before
 * resending.
 */
package com.ralvibex.app.ui.viewmodel

data class ForgetPwdUiState(
    val email: String = "",
    val code: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val codeCooldownSec: Int = 0,
    val isSendingCode: Boolean = false
)

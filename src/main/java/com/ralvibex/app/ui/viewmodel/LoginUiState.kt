/*
 * Holds the login screen's form input and progress flags as one immutable value, which starts
 * empty in Login mode by default.
 */
package com.ralvibex.app.ui.viewmodel

/**
 * As a data class, each change is made with copy(), and two states are equal when every field
 * matches.
 */
data class LoginUiState(
    val mode: AuthMode = AuthMode.Login,
    val email: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val code: String = "",
    val inviteCode: String = "",
    val passwordVisible: Boolean = false,
    val confirmPasswordVisible: Boolean = false,
    val isSendingCode: Boolean = false,
    val codeCooldownSec: Int = 0,
    val isLoading: Boolean = false
)

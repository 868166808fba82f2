/*
 * Old and new password text plus a loading flag, defaulting to empty strings and false.
 */
package com.ralvibex.app.ui.viewmodel

data class ResetPwdUiState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val isLoading: Boolean = false
)

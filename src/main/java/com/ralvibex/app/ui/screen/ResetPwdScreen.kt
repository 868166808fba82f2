/*
 * Shows a password change form and turns the view model's one-shot events into navigation. The two
 * masked fields and the button label read `uiState`. Edits and the submit tap go back to
 * `ResetPwdViewModel`. A long-lived collector on its `events` stream moves to Login when asked.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Login
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.back
import com.ralvibex.app.ui.theme.colorBg
import com.ralvibex.app.ui.viewmodel.ResetPwdEvent
import com.ralvibex.app.ui.viewmodel.ResetPwdViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ResetPwdScreen(
    modifier: Modifier = Modifier,
    appNavRouter: OnRouteNavigate = EmptyAppNavRouter,
) {
    // `koinViewModel` takes the instance from the current ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val resetPwdViewModel: ResetPwdViewModel = koinViewModel()
    // Each new value of the state flow recomposes the fields and the button.
    val uiState by resetPwdViewModel.uiState.collectAsState()

    // The effect is keyed on Unit, so it starts one collector when the screen enters composition.
    // Recomposition does not restart it, and it is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        resetPwdViewModel.events.collect { ev ->
            when (ev) {
                ResetPwdEvent.NavigateToLogin ->
                    appNavRouter.navigate(Login) {
                        // Removes Home, the root once Splash has left the back stack, and every
                        // entry above it, so back from Login cannot return to this screen.
                        popUpTo<Home> { inclusive = true }
                        // This stops a second Login from being stacked if one is already on top.
                        launchSingleTop = true
                    }
            }
        }
    }

    // The button is disabled while `isLoading` is true, which blocks repeated taps from sending
    // another submit during a request.
    AuthScreenContainer(
        modifier = modifier,
        showAuthBack = true,
        onAuthBack = { appNavRouter.back() },
        title = {},
        fields = {
            AuthInputField(
                value = uiState.oldPassword,
                onValueChange = resetPwdViewModel::onOldPasswordChange,
                placeholder = "旧密码",
                label = "旧密码",
                isPassword = true,
            )
            Spacer(modifier = Modifier.height(12.dp))
            AuthInputField(
                value = uiState.newPassword,
                onValueChange = resetPwdViewModel::onNewPasswordChange,
                placeholder = "新密码",
                label = "新密码",
                isPassword = true,
            )
        },
        bottom = {
            PrimaryAuthButton(
                text = if (uiState.isLoading) "提交中…" else "确认修改",
                onClick = resetPwdViewModel::submitChangePassword,
                enabled = !uiState.isLoading,
            )
        },
    )
}

@Preview(showBackground = true, name = "ResetPwd")
@Composable
private fun ResetPwdScreenPreview() {
    // The preview passes only a background and keeps the default router.
    ResetPwdScreen(modifier = Modifier.background(colorBg))
}

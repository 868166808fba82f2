/*
 * Renders one form that serves both login and registration, driven by the state LoginViewModel
 * exposes through uiState. Each field sends its edits back to the view model through a callback,
 * and the screen redraws from the new state it emits. The mode held in that state decides which
 * fields appear. One-shot events from the view model's events flow trigger navigation to Home.
 */
package com.ralvibex.app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ralvibex.app.ui.kits.TabButton
import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.ForgetPwd
import com.ralvibex.app.ui.router.Home
import com.ralvibex.app.ui.router.Login
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.finishApp
import com.ralvibex.app.ui.viewmodel.AuthMode
import com.ralvibex.app.ui.viewmodel.LoginEvent
import com.ralvibex.app.ui.viewmodel.LoginViewModel
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun LoginScreen(modifier: Modifier = Modifier, appNavRouter: OnRouteNavigate = EmptyAppNavRouter) {
    // Back presses call appNavRouter.finishApp instead of the default back handling.
    BackHandler { appNavRouter.finishApp() }
    val viewModel = koinViewModel<LoginViewModel>()
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, this effect starts collecting once when the screen enters composition and
    // keeps running across recompositions. The collection stops when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect { e ->
            when (e) {
                LoginEvent.NavigateToMain -> appNavRouter.navigate(Home) {
                    // Login is removed from the back stack, inclusive of itself, so going back
                    // from Home does not return to this form.
                    popUpTo<Login> { inclusive = true }
                }
            }
        }
    }

    // In login mode only email, password and the forgot-password link are shown. Register mode
    // adds the code row, the confirm-password field and the invite-code field.
    val isLogin = state.mode == AuthMode.Login

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp)
            .padding(top = 48.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AuthHeader()

        Spacer(Modifier.height(32.dp))

        // The selected tab comes from state, so it always matches the view model's mode. A click
        // on index 0 maps to Login, and any other index maps to Register.
        TabButton(
            titles = listOf("登录", "注册"),
            selectIndex = if (isLogin) 0 else 1,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = { index ->
                viewModel.onModeChange(if (index == 0) AuthMode.Login else AuthMode.Register)
            },
        )

        Spacer(Modifier.height(24.dp))

        AuthInputField(
            value = state.email,
            onValueChange = viewModel::onEmailChange,
            placeholder = "your@email.com",
            label = "邮箱",
            keyboardType = KeyboardType.Email,
        )

        // The email code row is shown only while registering. Its cooldown and sending flags come
        // from state, so the view model controls when sending is possible.
        if (!isLogin) {
            Spacer(Modifier.height(16.dp))
            AuthEmailCodeRow(
                code = state.code,
                onCodeChange = viewModel::onCodeChange,
                isSendingCode = state.isSendingCode,
                codeCooldownSec = state.codeCooldownSec,
                onSendCodeClick = viewModel::sendEmailCode,
            )
        }

        Spacer(Modifier.height(16.dp))

        AuthInputField(
            value = state.password,
            onValueChange = viewModel::onPasswordChange,
            placeholder = "密码",
            label = "密码",
            isPassword = true,
            passwordVisible = state.passwordVisible,
            onPasswordVisibilityToggle = viewModel::togglePasswordVisibility,
        )

        if (!isLogin) {
            Spacer(Modifier.height(16.dp))
            AuthInputField(
                value = state.confirmPassword,
                onValueChange = viewModel::onConfirmPasswordChange,
                placeholder = "再次输入密码",
                label = "确认密码",
                isPassword = true,
                passwordVisible = state.confirmPasswordVisible,
                onPasswordVisibilityToggle = viewModel::toggleConfirmPasswordVisibility,
            )

            Spacer(Modifier.height(16.dp))
            AuthInputField(
                value = state.inviteCode,
                onValueChange = viewModel::onInviteCodeChange,
                placeholder = "输入邀请码可享优惠",
                label = "邀请码",
            )
        }

        if (isLogin) {
            TextButton(onClick = { appNavRouter.navigate(ForgetPwd) }, Modifier.align(Alignment.End)) { Text("忘记密码？") }
        }

        Spacer(Modifier.height(32.dp))

        // Loading is checked before mode, so progress text wins over the plain label. For example,
        // isLoading true in Register mode gives "注册中…", and isLoading false in Login mode gives
        // "登录".
        val primaryLabel = when {
            state.isLoading && isLogin -> "登录中…"
            state.isLoading -> "注册中…"
            isLogin -> "登录"
            else -> "注册"
        }
        // The button is disabled while isLoading is true, so submit cannot be called again until
        // the view model clears the flag.
        PrimaryAuthButton(
            text = primaryLabel,
            onClick = viewModel::submit,
            enabled = !state.isLoading,
        )
    }
}

/*
 * Builds the forgot-password screen from state held in a Koin-provided ForgetPwdViewModel. The
 * email, email-code and new-password fields sit inside AuthScreenContainer, and each edit or
 * button press goes straight to a view-model method. One-shot events from the view model trigger
 * back navigation through the router, separately from the header back button.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvibex.app.ui.router.EmptyAppNavRouter
import com.ralvibex.app.ui.router.OnRouteNavigate
import com.ralvibex.app.ui.router.back
import com.ralvibex.app.ui.theme.colorBg
import com.ralvibex.app.ui.viewmodel.ForgetPwdEvent
import com.ralvibex.app.ui.viewmodel.ForgetPwdViewModel

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ForgetPwdScreen(
    modifier: Modifier = Modifier,
    appNavRouter: OnRouteNavigate = EmptyAppNavRouter,
) {
    val vm: ForgetPwdViewModel = koinViewModel()
    // collectAsState recomposes this screen on every uiState emission, so each field and the
    // button read the latest snapshot through s.
    val s by vm.uiState.collectAsState()
    // Both this callback and the NavigateBack event call appNavRouter.back(), so the header button
    // leaves at once without going through the view model.
    val onBack: () -> Unit = { appNavRouter.back() }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves, not restarted on recomposition.
    LaunchedEffect(Unit) {
        vm.events.collect { e ->
            when (e) {
                ForgetPwdEvent.NavigateBack -> appNavRouter.back()
            }
        }
    }

    // The submit button is disabled while s.isLoading is true, which blocks a second submit until
    // the view model clears the flag.
    AuthScreenContainer(
        modifier = modifier,
        showAuthBack = true,
        onAuthBack = onBack,
        title = { Text("修改密码") },
        fields = {
            AuthInputField(
                value = s.email,
                onValueChange = vm::onEmailChange,
                placeholder = "邮箱",
                keyboardType = KeyboardType.Email,
            )
            Spacer(Modifier.height(12.dp))
            AuthEmailCodeRow(
                code = s.code,
                onCodeChange = vm::onCodeChange,
                isSendingCode = s.isSendingCode,
                codeCooldownSec = s.codeCooldownSec,
                onSendCodeClick = vm::sendEmailCode,
            )
            Spacer(Modifier.height(12.dp))
            AuthInputField(
                value = s.password,
                onValueChange = vm::onPasswordChange,
                placeholder = "新密码",
                isPassword = true,
            )
        },
        bottom = {
            PrimaryAuthButton(
                text = if (s.isLoading) "提交中…" else "修改密码",
                onClick = { vm.submitForgetPassword() },
                enabled = !s.isLoading,
            )
        },
    )
}

@Preview
@Composable
private fun ForgetPwdScreenPreview() {
    // The preview passes only a background modifier and relies on the default router argument.
    ForgetPwdScreen(modifier = Modifier.background(colorBg))
}

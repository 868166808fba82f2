/*
 * Shared Jetpack Compose building blocks for the authentication screens. AuthScreenContainer lays
 * a screen out as a title, then a padded group of fields, then bottom content. The other
 * composables are built to fill those slots: AuthHeader and AuthTitle for the title,
 * AuthInputField and AuthEmailCodeRow for the fields, and PrimaryAuthButton for the bottom. No
 * composable here keeps its own state. Text values, password visibility, the sending flag and the
 * cooldown all come in as parameters, and changes go out only through callbacks, so the caller
 * must hold that state and pass in the new values.
 */
package com.ralvibex.app.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvibex.app.R
import com.ralvibex.app.ui.AppTitle
import com.ralvibex.app.ui.kits.ActionButton
import com.ralvibex.app.ui.kits.GroupColumn
import com.ralvibex.app.ui.theme.colorBorderAccent
import com.ralvibex.app.ui.theme.colorBorderOutline
import com.ralvibex.app.ui.theme.colorMain
import com.ralvibex.app.ui.theme.colorSurfaceInput
import com.ralvibex.app.ui.theme.colorTextSecondary

/**
 * The send button has a fixed width so it keeps the same size as its label switches between the
 * send text, the sending text and a countdown such as "59s".
 */
val AuthCodeSendButtonWidth = 104.dp
/** 带边距的容器，垂直分区：顶部标题、内容组、底部内容 */
@Composable
fun AuthScreenContainer(
    modifier: Modifier = Modifier,
    showAuthBack: Boolean = false,
    onAuthBack: () -> Unit = {},
    title: @Composable () -> Unit,
    fields: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
) {
    // The caller's modifier is applied first, then fillMaxSize, then 8dp horizontal and 24dp
    // bottom padding, so the padding insets the content inside the full screen area.
    Column(
        modifier.fillMaxSize().padding(horizontal = 8.dp).padding(bottom = 24.dp),

        ) {
        // When showAuthBack is false, no back button is drawn, so onAuthBack can never be invoked.
        if (showAuthBack) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onAuthBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                }
                // With weight(1f), the title box takes all width left over between the icon button
                // and the trailing spacer.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    title()
                }
                // 与返回钮等宽，使标题在整行居中
                Spacer(Modifier.width(48.dp))
            }
        } else {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                title()
            }
        }
        // This spacer and the one below have equal weight, so they split the spare height evenly
        // and the field group sits midway between the title and the bottom. For example, 300dp of
        // spare height gives 150dp above and 150dp below.
        Spacer(Modifier.weight(1f))
        // The fields are wrapped in a GroupColumn with 14dp of padding on every side.
        GroupColumn(Modifier.fillMaxWidth(), PaddingValues(14.dp)) {
            fields()
        }
        Spacer(Modifier.weight(1f))
        bottom()
    }
}

/**
 * The icon has a null contentDescription, so accessibility services treat it as decorative. The
 * tagline can be replaced per screen.
 */
@Composable
fun AuthHeader(
    modifier: Modifier = Modifier,
    tagline: String = "安全 · 极速 · 畅行无阻",
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(R.drawable.app_icon), null,
            Modifier.size(72.dp)
        )
        Spacer(Modifier.height(16.dp))
        AppTitle()
        Spacer(Modifier.height(8.dp))
        Text(
            tagline, style = TextStyle(
                color = colorTextSecondary,
                fontSize = 14.sp,
            )
        )
    }
}

/**
 * This is a bold white 22sp line of text, meant for the container's title slot.
 */
@Composable
fun AuthTitle(text: String) {
    Text(
        text, style = TextStyle(
            color = Color.White,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
        )
    )
}

/**
 * The label text is drawn above the field only when label is non-null.
 */
@Composable
fun AuthInputField(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    label: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onPasswordVisibilityToggle: (() -> Unit)? = null,
) {
    Column(
        modifier.fillMaxWidth()
    ) {
        if (label != null) {
            Text(
                text = label,
                style = TextStyle(
                    color = colorTextSecondary,
                    fontSize = 13.sp,
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
        // The eye button appears only when isPassword is true and a toggle callback is given.
        // Masking depends only on isPassword and passwordVisible, so a password field with no
        // toggle always stays masked.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(
                    placeholder, style = TextStyle(
                        color = colorTextSecondary,
                        fontSize = 14.sp,
                    )
                )
            },
            trailingIcon = if (isPassword && onPasswordVisibilityToggle != null) {
                {
                    // The icon and its description show the action a tap will take. With
                    // passwordVisible false, the field is masked, the icon is visibility_off and
                    // the description offers to show the password.
                    IconButton(onClick = onPasswordVisibilityToggle) {
                        Icon(
                            if (passwordVisible) painterResource(R.drawable.visibility_24dp) else painterResource(
                                R.drawable.visibility_off_24dp
                            ),
                            contentDescription = if (passwordVisible) "隐藏密码" else "显示密码",
                            modifier = Modifier.size(24.dp),
                            tint = colorTextSecondary,
                        )
                    }
                }
            } else null,
            visualTransformation = if (isPassword && !passwordVisible) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            singleLine = true,
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = colorSurfaceInput,
                unfocusedContainerColor = colorSurfaceInput,
                cursorColor = colorMain,
                focusedBorderColor = colorBorderAccent,
                unfocusedBorderColor = colorBorderOutline,
                focusedPlaceholderColor = colorTextSecondary,
                unfocusedPlaceholderColor = colorTextSecondary,
            ),
        )
    }
}

/**
 * 验证码输入 + 右侧发送按钮（同一行）。
 * 禁用时文字为次要色。
 */
@Composable
fun AuthEmailCodeRow(
    code: String,
    onCodeChange: (String) -> Unit,
    isSendingCode: Boolean,
    codeCooldownSec: Int,
    onSendCodeClick: () -> Unit,
    label: String? = "验证码",
) {
    // The row draws its own label, so the label sits above both the field and the button rather
    // than above the field alone.
    Column(Modifier.fillMaxWidth()) {
        if (label != null) {
            Text(
                text = label,
                style = TextStyle(
                    color = colorTextSecondary,
                    fontSize = 13.sp,
                ),
                modifier = Modifier.padding(bottom = 8.dp),
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner field gets no label and takes the width left over after the 8dp gap and
            // the 104dp button.
            AuthInputField(
                value = code,
                onValueChange = onCodeChange,
                placeholder = "验证码",
                modifier = Modifier
                    .weight(1f)
            )
            Spacer(Modifier.width(8.dp))
            TextButton(
                onClick = onSendCodeClick,
                modifier = Modifier.width(AuthCodeSendButtonWidth),
                enabled = !isSendingCode && codeCooldownSec == 0,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = colorMain,
                    disabledContentColor = colorTextSecondary,
                ),
            ) {
                Text(
                    text = when {
                        isSendingCode -> "发送中…"
                        codeCooldownSec > 0 -> "${codeCooldownSec}s"
                        else -> "发送验证码"
                    },
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp),
                )
            }
        }
    }
}

/**
 * This is a full-width ActionButton with 14dp vertical padding. The arguments are passed by
 * position, so this call depends on the order of ActionButton's parameters.
 */
@Composable
fun PrimaryAuthButton(
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    ActionButton(
        Modifier.fillMaxWidth(), text, PaddingValues(vertical = 14.dp), enabled, onClick
    )
}

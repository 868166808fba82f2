package com.ralvibex.app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @b_api_req 请求体
 *
 * 忘记密码
 *
 * | 字段名        | 类型 | 说明        |
 * |---------------|------|-------------|
 * | email         | str  | 邮箱地址    |
 * | password      | str  | 密码        |
 * | email_code    | str  | 邮箱验证码  |
 */
@Serializable
data class ForgetPasswordRequest(
    val email: String,
    val password: String,
    @SerialName("email_code") val emailCode: String
)

/*
 * Extension checks that classify any response by comparing its code with the gateway constants.
 */
@file:JvmName("GatewayResponseKt")

package com.ralvibex.app.model

fun <T> GatewayResponse<T>.isGatewaySuccess(): Boolean = code == GatewayCodes.SUCCESS

fun <T> GatewayResponse<T>.isUnauthorized(): Boolean = code == GatewayCodes.UNAUTHORIZED

/*
 * Entry points for ServerEndpoint: serverEndpoint starts from an empty builder and copy from this
 * message's fields. Each runs the block on a new Dsl and returns the built result, leaving the
 * receiver of copy unchanged.
 */
@file:kotlin.jvm.JvmName("ServerEndpointKtKt")

package com.alrevex.common.protocol

@kotlin.jvm.JvmName("-initializeserverEndpoint")
public inline fun serverEndpoint(block: com.alrevex.common.protocol.ServerEndpointKt.Dsl.() -> kotlin.Unit): com.alrevex.common.protocol.ServerEndpoint =
  com.alrevex.common.protocol.ServerEndpointKt.Dsl._create(com.alrevex.common.protocol.ServerEndpoint.newBuilder()).apply { block() }._build()
public inline fun com.alrevex.common.protocol.ServerEndpoint.copy(block: com.alrevex.common.protocol.ServerEndpointKt.Dsl.() -> kotlin.Unit): com.alrevex.common.protocol.ServerEndpoint =
  com.alrevex.common.protocol.ServerEndpointKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Null exactly when hasAddress is false, since the plain getter returns a default value instead of
 * null.
 */
val com.alrevex.common.protocol.ServerEndpointOrBuilder.addressOrNull: com.alrevex.common.net.IPOrDomain?
  get() = if (hasAddress()) getAddress() else null

val com.alrevex.common.protocol.ServerEndpointOrBuilder.userOrNull: com.alrevex.common.protocol.User?
  get() = if (hasUser()) getUser() else null

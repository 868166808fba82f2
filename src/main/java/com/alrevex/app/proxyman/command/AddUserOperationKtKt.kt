/*
 * Builds AddUserOperation messages through the Dsl: a builder goes into Dsl._create, the block
 * edits it and _build returns the message. userOrNull reports the user as null when it is unset.
 */
@file:kotlin.jvm.JvmName("AddUserOperationKtKt")

package com.alrevex.app.proxyman.command

/**
 * An empty builder is used, so user stays unset unless the block assigns it.
 */
@kotlin.jvm.JvmName("-initializeaddUserOperation")
public inline fun addUserOperation(block: com.alrevex.app.proxyman.command.AddUserOperationKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddUserOperation =
  com.alrevex.app.proxyman.command.AddUserOperationKt.Dsl._create(com.alrevex.app.proxyman.command.AddUserOperation.newBuilder()).apply { block() }._build()

/**
 * Copies via toBuilder(), so the receiver's user carries over unless the block changes it.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.alrevex.app.proxyman.command.AddUserOperation.copy(block: com.alrevex.app.proxyman.command.AddUserOperationKt.Dsl.() -> kotlin.Unit): com.alrevex.app.proxyman.command.AddUserOperation =
  com.alrevex.app.proxyman.command.AddUserOperationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * The user, or null when it is not set.
 */
public val com.alrevex.app.proxyman.command.AddUserOperationOrBuilder.userOrNull: com.alrevex.common.protocol.User?
  get() = if (hasUser()) getUser() else null

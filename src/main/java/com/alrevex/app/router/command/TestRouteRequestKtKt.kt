/*
 * Builds TestRouteRequest messages from a Kotlin block: testRouteRequest starts from an empty
 * builder and copy starts from the message's own builder, and both wrap it in the Dsl, run the
 * block on it, then build. routingContextOrNull returns null when the routing_context field is
 * unset, instead of its default instance.
 */
@file:kotlin.jvm.JvmName("TestRouteRequestKtKt")

package com.alrevex.app.router.command

/**
 * The Dsl holds the builder only while the block runs, so a Dsl reference kept after the call is
 * not reflected in the returned message.
 */
@kotlin.jvm.JvmName("-initializetestRouteRequest")
inline fun testRouteRequest(block: com.alrevex.app.router.command.TestRouteRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.TestRouteRequest =
  com.alrevex.app.router.command.TestRouteRequestKt.Dsl._create(com.alrevex.app.router.command.TestRouteRequest.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.alrevex.app.router.command.TestRouteRequest`
 */
public inline fun com.alrevex.app.router.command.TestRouteRequest.copy(block: com.alrevex.app.router.command.TestRouteRequestKt.Dsl.() -> kotlin.Unit): com.alrevex.app.router.command.TestRouteRequest =
  com.alrevex.app.router.command.TestRouteRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * `.xray.app.router.command.RoutingContext routing_context = 1;`
 */
public val com.alrevex.app.router.command.TestRouteRequestOrBuilder.routingContextOrNull: com.alrevex.app.router.command.RoutingContext?
  get() = if (hasRoutingContext()) getRoutingContext() else null

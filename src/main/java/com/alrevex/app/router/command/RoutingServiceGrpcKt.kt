package com.alrevex.app.router.command

import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.serverStreamingRpc
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.serverStreamingServerMethodDefinition
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

/**
 * Holder for Kotlin coroutine-based client and server APIs for xray.app.router.command.RoutingService.
 */
object RoutingServiceGrpcKt {
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = RoutingServiceGrpc.getServiceDescriptor()

  /**
   * This descriptor is server-streaming: one request yields any number of RoutingContext messages,
   * which is why the stub and the server use flow-based helpers for it.
   */
  @JvmStatic
  val subscribeRoutingStatsMethod: MethodDescriptor<SubscribeRoutingStatsRequest, RoutingContext>
    /**
     * The JvmName pins the Java-visible getter to the same name RoutingServiceGrpc uses, so Java
     * code can switch between the two holders without renaming calls.
     */
    @JvmName("getSubscribeRoutingStatsMethod")
    get() = RoutingServiceGrpc.getSubscribeRoutingStatsMethod()

  /**
   * This descriptor and the ones below are unary, with one request and one response each, and are
   * served through suspending functions.
   */
  @JvmStatic
  val testRouteMethod: MethodDescriptor<TestRouteRequest, RoutingContext>
    /**
     * The getter name is pinned so Java sees getTestRouteMethod, matching the static getter in
     * RoutingServiceGrpc.
     */
    @JvmName("getTestRouteMethod")
    get() = RoutingServiceGrpc.getTestRouteMethod()

  @JvmStatic
  val getBalancerInfoMethod: MethodDescriptor<GetBalancerInfoRequest, GetBalancerInfoResponse>
    /**
     * Because the property itself starts with get, the pinned Java name carries a doubled prefix,
     * getGetBalancerInfoMethod. Keep it that way so it matches RoutingServiceGrpc.
     */
    @JvmName("getGetBalancerInfoMethod")
    get() = RoutingServiceGrpc.getGetBalancerInfoMethod()

  @JvmStatic
  val overrideBalancerTargetMethod: MethodDescriptor<OverrideBalancerTargetRequest, OverrideBalancerTargetResponse>
    /**
     * The getter name is pinned to match RoutingServiceGrpc for Java callers.
     */
    @JvmName("getOverrideBalancerTargetMethod")
    get() = RoutingServiceGrpc.getOverrideBalancerTargetMethod()

  @JvmStatic
  val addRuleMethod: MethodDescriptor<AddRuleRequest, AddRuleResponse>
    /**
     * The getter name is pinned to match RoutingServiceGrpc for Java callers.
     */
    @JvmName("getAddRuleMethod")
    get() = RoutingServiceGrpc.getAddRuleMethod()

  @JvmStatic
  val removeRuleMethod: MethodDescriptor<RemoveRuleRequest, RemoveRuleResponse>
    /**
     * The getter name is pinned to match RoutingServiceGrpc for Java callers.
     */
    @JvmName("getRemoveRuleMethod")
    get() = RoutingServiceGrpc.getRemoveRuleMethod()

  @JvmStatic
  val listRuleMethod: MethodDescriptor<ListRuleRequest, ListRuleResponse>
    /**
     * The getter name is pinned to match RoutingServiceGrpc for Java callers.
     */
    @JvmName("getListRuleMethod")
    get() = RoutingServiceGrpc.getListRuleMethod()

  /**
   * A stub for issuing RPCs to a(n) xray.app.router.command.RoutingService service as suspending coroutines.
   */
  @StubFor(RoutingServiceGrpc::class)
  class RoutingServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<RoutingServiceCoroutineStub>(channel, callOptions) {
    // The base stub calls this whenever it needs a copy with a changed channel or changed options,
    // such as a deadline or an interceptor. It must return a new instance built from exactly the
    // arguments it is given. Returning this would silently discard those options.
    override fun build(channel: Channel, callOptions: CallOptions): RoutingServiceCoroutineStub =
        RoutingServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns a [Flow] of response messages.  The
     * [Flow] completes normally when the server closes the call with [Status.OK][io.grpc.Status].
     *
     * If creating or collecting the [Flow] fails, it will emit a
     * [StatusException] containing information about the failure.  See
     * the [Flow] documentation for details.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return A flow that, when collected, emits the responses from the server.
     */
    fun subscribeRoutingStats(request: SubscribeRoutingStatsRequest, headers: Metadata = Metadata()): Flow<RoutingContext> =
        serverStreamingRpc(
      channel = channel,
      method = RoutingServiceGrpc.getSubscribeRoutingStatsMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun testRoute(request: TestRouteRequest, headers: Metadata = Metadata()): RoutingContext = unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getTestRouteMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getBalancerInfo(request: GetBalancerInfoRequest, headers: Metadata = Metadata()): GetBalancerInfoResponse =
        unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getGetBalancerInfoMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun overrideBalancerTarget(request: OverrideBalancerTargetRequest, headers: Metadata = Metadata()): OverrideBalancerTargetResponse =
        unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getOverrideBalancerTargetMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun addRule(request: AddRuleRequest, headers: Metadata = Metadata()): AddRuleResponse = unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getAddRuleMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun removeRule(request: RemoveRuleRequest, headers: Metadata = Metadata()): RemoveRuleResponse =
        unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getRemoveRuleMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )

    /**
     * Executes this RPC and returns the response message, suspending until the RPC
     * completes with [`Status.OK`][Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
     * with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun listRule(request: ListRuleRequest, headers: Metadata = Metadata()): ListRuleResponse = unaryRpc(
      channel = channel,
      method = RoutingServiceGrpc.getListRuleMethod(),
      request = request,
      callOptions = callOptions,
      headers = headers
    )
  }

  /**
   * Skeletal implementation of the xray.app.router.command.RoutingService service based on Kotlin coroutines.
   */
  abstract class RoutingServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns a [Flow] of responses to an RPC for
     * xray.app.router.command.RoutingService.SubscribeRoutingStats.
     *
     * If creating or collecting the returned flow fails, the RPC will fail with the corresponding
     * [StatusException].
     */
    open fun subscribeRoutingStats(request: SubscribeRoutingStatsRequest): Flow<RoutingContext> = throw
        /**
         * This override is not suspending, so the default throws as soon as the flow is requested,
         * before anything is collected. The client's flow then fails with UNIMPLEMENTED and this
         * description. An override that throws later, while the flow is being collected, ends the
         * stream with that status instead.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.SubscribeRoutingStats is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.TestRoute.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun testRoute(request: TestRouteRequest): RoutingContext = throw
        /**
         * The default refuses the call with UNIMPLEMENTED, so a server that overrides only some of
         * the methods still answers the rest with a clear status. Overrides replace this default
         * and should not call super.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.TestRoute is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.GetBalancerInfo.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getBalancerInfo(request: GetBalancerInfoRequest): GetBalancerInfoResponse = throw
        /**
         * This default also rejects with UNIMPLEMENTED, and the description names the full method
         * so a client can tell which call is unsupported.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.GetBalancerInfo is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.OverrideBalancerTarget.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun overrideBalancerTarget(request: OverrideBalancerTargetRequest): OverrideBalancerTargetResponse =
        throw
        /**
         * This default also rejects with UNIMPLEMENTED until a subclass supplies the behaviour.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.OverrideBalancerTarget is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.AddRule.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun addRule(request: AddRuleRequest): AddRuleResponse = throw
        /**
         * This default also rejects with UNIMPLEMENTED until a subclass supplies the behaviour.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.AddRule is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.RemoveRule.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun removeRule(request: RemoveRuleRequest): RemoveRuleResponse = throw
        /**
         * This default also rejects with UNIMPLEMENTED until a subclass supplies the behaviour.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.RemoveRule is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.router.command.RoutingService.ListRule.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException], the RPC
     * will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun listRule(request: ListRuleRequest): ListRuleResponse = throw
        /**
         * This default also rejects with UNIMPLEMENTED until a subclass supplies the behaviour.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.router.command.RoutingService.ListRule is unimplemented"))

    /**
     * Every handler is registered against the descriptor taken from RoutingServiceGrpc, so the
     * server routes calls by the same full method names the client stubs use. Methods that are not
     * overridden are still bound, and calling them answers UNIMPLEMENTED rather than being unknown
     * to the server. The function is final so a subclass cannot drop a method from the table. When
     * a method is added to the service, it needs its own addMethod line here. The grpc builder
     * refuses to build when a descriptor method has no handler, and it also refuses a second
     * registration under the same name.
     */
    final override fun bindService(): ServerServiceDefinition = builder(RoutingServiceGrpc.getServiceDescriptor())
      .addMethod(serverStreamingServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getSubscribeRoutingStatsMethod(),
      implementation = ::subscribeRoutingStats
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getTestRouteMethod(),
      implementation = ::testRoute
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getGetBalancerInfoMethod(),
      implementation = ::getBalancerInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getOverrideBalancerTargetMethod(),
      implementation = ::overrideBalancerTarget
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getAddRuleMethod(),
      implementation = ::addRule
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getRemoveRuleMethod(),
      implementation = ::removeRule
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = RoutingServiceGrpc.getListRuleMethod(),
      implementation = ::listRule
    ))
      .build()
  }

  /**
   * This must equal the full service name in the service descriptor. Because it is const, it is a
   * compile-time value that can be used in annotations and in when branches.
   */
  const val SERVICE_NAME: String = "xray.app.router.command.RoutingService"
}

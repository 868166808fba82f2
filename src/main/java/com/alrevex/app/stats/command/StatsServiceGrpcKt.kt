package com.alrevex.app.stats.command

import com.alrevex.app.stats.command.StatsServiceGrpc.getServiceDescriptor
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
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for xray.app.stats.command.StatsService.
 */
object StatsServiceGrpcKt {
  /**
   * Fully qualified service name. A method's full name is this plus "/" plus the method name, e.g.
   * "xray.app.stats.command.StatsService/GetStats", so it must match the name inside
   * serviceDescriptor.
   */
  const val SERVICE_NAME: String = "xray.app.stats.command.StatsService"

  /**
   * Read from StatsServiceGrpc on every access rather than stored here, so this object keeps no
   * descriptor of its own.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = StatsServiceGrpc.getServiceDescriptor()

  /**
   * getStatsMethod and getStatsOnlineMethod have the same request and response types. Only the
   * method name inside the descriptor tells them apart, so passing one where the other is meant
   * still compiles.
   */
  @JvmStatic
  val getStatsMethod: MethodDescriptor<GetStatsRequest, GetStatsResponse>
    get() = StatsServiceGrpc.getGetStatsMethod()

  /**
   * Same request and response types as getStatsMethod; see the note there.
   */
  @JvmStatic
  val getStatsOnlineMethod: MethodDescriptor<GetStatsRequest, GetStatsResponse>
    get() = StatsServiceGrpc.getGetStatsOnlineMethod()

  /**
   * Takes QueryStatsRequest, unlike the GetStatsRequest used by the getStats methods.
   */
  @JvmStatic
  val queryStatsMethod: MethodDescriptor<QueryStatsRequest, QueryStatsResponse>
    get() = StatsServiceGrpc.getQueryStatsMethod()

  /**
   * Takes SysStatsRequest and returns SysStatsResponse, types used by no other method here.
   */
  @JvmStatic
  val getSysStatsMethod: MethodDescriptor<SysStatsRequest, SysStatsResponse>
    get() = StatsServiceGrpc.getGetSysStatsMethod()

  /**
   * Takes the same GetStatsRequest as getStatsMethod but returns GetStatsOnlineIpListResponse, so
   * the two descriptors are not interchangeable.
   */
  @JvmStatic
  val getStatsOnlineIpListMethod: MethodDescriptor<GetStatsRequest, GetStatsOnlineIpListResponse>
    get() = StatsServiceGrpc.getGetStatsOnlineIpListMethod()

  /**
   * A stub for issuing RPCs to a(n) xray.app.stats.command.StatsService service as suspending coroutines.
   */
  @StubFor(StatsServiceGrpc::class)
  class StatsServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT
  ) : AbstractCoroutineStub<StatsServiceCoroutineStub>(channel, callOptions) {
    // The inherited with* methods use this to make a copy of the stub with changed call options.
    // The stub they are called on keeps its own options.
    override fun build(channel: Channel, callOptions: CallOptions): StatsServiceCoroutineStub =
        StatsServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a cancellation
     * exception with this status is thrown.
     *
     * This is a variant of [com.alrevex.app.stats.command.StatsServiceGrpc.getGetStatsMethod].
     */
    suspend fun getStats(request: GetStatsRequest, headers: Metadata = Metadata()): GetStatsResponse =
        unaryRpc(
          channel,
          StatsServiceGrpc.getGetStatsMethod(),
          request,
          callOptions,
          headers
        )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a cancellation
     * exception with this status is thrown.
     *
     * This is a variant of [com.alrevex.app.stats.command.StatsServiceGrpc.getGetStatsOnlineMethod].
     */
    suspend fun getStatsOnline(request: GetStatsRequest, headers: Metadata = Metadata()): GetStatsResponse =
        unaryRpc(
          channel,
          StatsServiceGrpc.getGetStatsOnlineMethod(),
          request,
          callOptions,
          headers
        )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a cancellation
     * exception with this status is thrown.
     *
     * This is a variant of [com.alrevex.app.stats.command.StatsServiceGrpc.getQueryStatsMethod].
     */
    suspend fun queryStats(request: QueryStatsRequest, headers: Metadata = Metadata()): QueryStatsResponse =
        unaryRpc(
          channel,
          StatsServiceGrpc.getQueryStatsMethod(),
          request,
          callOptions,
          headers
        )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a cancellation
     * exception with this status is thrown.
     *
     * This is a variant of [com.alrevex.app.stats.command.StatsServiceGrpc.getGetSysStatsMethod].
     */
    suspend fun getSysStats(request: SysStatsRequest, headers: Metadata = Metadata()): SysStatsResponse =
        unaryRpc(
          channel,
          StatsServiceGrpc.getGetSysStatsMethod(),
          request,
          callOptions,
          headers
        )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][Status].  If the RPC completes with another status, a cancellation
     * exception with this status is thrown.
     *
     * This is a variant of [com.alrevex.app.stats.command.StatsServiceGrpc.getGetStatsOnlineIpListMethod].
     */
    suspend fun getStatsOnlineIpList(request: GetStatsRequest, headers: Metadata = Metadata()):
        GetStatsOnlineIpListResponse = unaryRpc(
      channel,
      StatsServiceGrpc.getGetStatsOnlineIpListMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the xray.app.stats.command.StatsService service based on Kotlin coroutines.
   */
  abstract class StatsServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for xray.app.stats.command.StatsService.GetStats.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getStats(request: GetStatsRequest): GetStatsResponse = throw
        /**
         * Default for a method a subclass does not override. The client receives UNIMPLEMENTED
         * with this description instead of UNKNOWN, because a StatusException carries its own
         * status through to the call.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.stats.command.StatsService.GetStats is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.stats.command.StatsService.GetStatsOnline.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getStatsOnline(request: GetStatsRequest): GetStatsResponse = throw
        /**
         * Same UNIMPLEMENTED default as getStats, so only the methods actually overridden answer
         * with data.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.stats.command.StatsService.GetStatsOnline is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.stats.command.StatsService.QueryStats.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun queryStats(request: QueryStatsRequest): QueryStatsResponse = throw
        /**
         * Same UNIMPLEMENTED default as getStats.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.stats.command.StatsService.QueryStats is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.stats.command.StatsService.GetSysStats.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getSysStats(request: SysStatsRequest): SysStatsResponse = throw
        /**
         * Same UNIMPLEMENTED default as getStats.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.stats.command.StatsService.GetSysStats is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.stats.command.StatsService.GetStatsOnlineIpList.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getStatsOnlineIpList(request: GetStatsRequest): GetStatsOnlineIpListResponse =
        throw
        /**
         * Same UNIMPLEMENTED default as getStats.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.stats.command.StatsService.GetStatsOnlineIpList is unimplemented"))

    /**
     * Final so a subclass cannot change which methods are bound. Every method in the service
     * descriptor is registered here, and each runs in this.context. A method added to the
     * descriptor without a matching addMethod call makes build() throw, and so does registering
     * the same method twice.
     */
    final override fun bindService(): ServerServiceDefinition =
        builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StatsServiceGrpc.getGetStatsMethod(),
      implementation = ::getStats
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StatsServiceGrpc.getGetStatsOnlineMethod(),
      implementation = ::getStatsOnline
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StatsServiceGrpc.getQueryStatsMethod(),
      implementation = ::queryStats
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StatsServiceGrpc.getGetSysStatsMethod(),
      implementation = ::getSysStats
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = StatsServiceGrpc.getGetStatsOnlineIpListMethod(),
      implementation = ::getStatsOnlineIpList
    )).build()
  }
}

package com.alrevex.app.proxyman.command

import com.alrevex.app.proxyman.command.HandlerServiceGrpc.getServiceDescriptor
import io.grpc.CallOptions
import io.grpc.CallOptions.DEFAULT
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.ServiceDescriptor
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import io.grpc.kotlin.StubFor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmStatic

/**
 * Holder for Kotlin coroutine-based client and server APIs for xray.app.proxyman.command.HandlerService.
 */
object HandlerServiceGrpcKt {
  /**
   * This is the fully qualified service name, the same string used in the UNIMPLEMENTED
   * descriptions below. Keep it in step with the service descriptor if the service is renamed or
   * moved to another package.
   */
  const val SERVICE_NAME: String = "xray.app.proxyman.command.HandlerService"

  /**
   * The descriptor is looked up from HandlerServiceGrpc on every read rather than stored here, so
   * this object holds no state of its own. JvmStatic lets Java callers reach it as a static
   * member.
   */
  @JvmStatic
  val serviceDescriptor: ServiceDescriptor
    get() = HandlerServiceGrpc.getServiceDescriptor()

  val addInboundMethod: MethodDescriptor<AddInboundRequest, AddInboundResponse>
    /**
     * JvmStatic on the getter exposes getAddInboundMethod() as a static to Java. The stub and
     * bindService below fetch the same descriptor straight from HandlerServiceGrpc, so this
     * property and those calls always refer to one descriptor.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getAddInboundMethod()

  val removeInboundMethod: MethodDescriptor<RemoveInboundRequest, RemoveInboundResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getRemoveInboundMethod()

  val alterInboundMethod: MethodDescriptor<AlterInboundRequest, AlterInboundResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getAlterInboundMethod()

  val listInboundsMethod: MethodDescriptor<ListInboundsRequest, ListInboundsResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getListInboundsMethod()

  val getInboundUsersMethod: MethodDescriptor<GetInboundUserRequest, GetInboundUserResponse>
    /**
     * Static getter for Java callers. Its request type is shared with getInboundUsersCountMethod.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getGetInboundUsersMethod()

  /**
   * This RPC takes the same GetInboundUserRequest as getInboundUsers and differs only in its
   * response type, so one request can be sent to either RPC.
   */
  val getInboundUsersCountMethod: MethodDescriptor<GetInboundUserRequest, GetInboundUsersCountResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getGetInboundUsersCountMethod()

  val addOutboundMethod: MethodDescriptor<AddOutboundRequest, AddOutboundResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getAddOutboundMethod()

  val removeOutboundMethod: MethodDescriptor<RemoveOutboundRequest, RemoveOutboundResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getRemoveOutboundMethod()

  val alterOutboundMethod: MethodDescriptor<AlterOutboundRequest, AlterOutboundResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getAlterOutboundMethod()

  val listOutboundsMethod: MethodDescriptor<ListOutboundsRequest, ListOutboundsResponse>
    /**
     * Static getter for Java callers. It delegates to HandlerServiceGrpc on each read.
     */
    @JvmStatic
    get() = HandlerServiceGrpc.getListOutboundsMethod()

  /**
   * A stub for issuing RPCs to a(n) xray.app.proxyman.command.HandlerService service as suspending coroutines.
   */
  @StubFor(HandlerServiceGrpc::class)
  class HandlerServiceCoroutineStub @JvmOverloads constructor(
    channel: Channel,
    callOptions: CallOptions = DEFAULT,
  ) : AbstractCoroutineStub<HandlerServiceCoroutineStub>(channel, callOptions) {
    // AbstractCoroutineStub calls this when a derived stub is needed, for example after changing
    // deadlines or other call options. It must return this concrete type on the same channel so
    // the RPC functions stay available on the derived stub.
    override fun build(channel: Channel, callOptions: CallOptions): HandlerServiceCoroutineStub =
        HandlerServiceCoroutineStub(channel, callOptions)

    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun addInbound(request: AddInboundRequest, headers: Metadata = Metadata()): AddInboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getAddInboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun removeInbound(request: RemoveInboundRequest, headers: Metadata = Metadata()): RemoveInboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getRemoveInboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun alterInbound(request: AlterInboundRequest, headers: Metadata = Metadata()): AlterInboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getAlterInboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun listInbounds(request: ListInboundsRequest, headers: Metadata = Metadata()): ListInboundsResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getListInboundsMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getInboundUsers(request: GetInboundUserRequest, headers: Metadata = Metadata()): GetInboundUserResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getGetInboundUsersMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun getInboundUsersCount(request: GetInboundUserRequest, headers: Metadata = Metadata()): GetInboundUsersCountResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getGetInboundUsersCountMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun addOutbound(request: AddOutboundRequest, headers: Metadata = Metadata()): AddOutboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getAddOutboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun removeOutbound(request: RemoveOutboundRequest, headers: Metadata = Metadata()): RemoveOutboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getRemoveOutboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun alterOutbound(request: AlterOutboundRequest, headers: Metadata = Metadata()): AlterOutboundResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getAlterOutboundMethod(),
      request,
      callOptions,
      headers
    )
    /**
     * Executes this RPC and returns the response message, suspending until the RPC completes
     * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
     * corresponding
     * [StatusException] is thrown.  If this coroutine is
     * cancelled, the RPC is also cancelled with the corresponding exception as a cause.
     *
     * @param request The request message to send to the server.
     *
     * @param headers Metadata to attach to the request.  Most users will not need this.
     *
     * @return The single response from the server.
     */
    suspend fun listOutbounds(request: ListOutboundsRequest, headers: Metadata = Metadata()): ListOutboundsResponse = unaryRpc(
      channel,
      HandlerServiceGrpc.getListOutboundsMethod(),
      request,
      callOptions,
      headers
    )
  }

  /**
   * Skeletal implementation of the xray.app.proxyman.command.HandlerService service based on Kotlin coroutines.
   */
  abstract class HandlerServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.AddInbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun addInbound(request: AddInboundRequest): AddInboundResponse = throw
        /**
         * This default fails the call with UNIMPLEMENTED rather than leaving the method abstract.
         * A subclass can therefore override only the RPCs it supports, and clients still get a
         * clean status for the rest. The description carries the full service and method name so
         * the client can tell which call was refused.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.AddInbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.RemoveInbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun removeInbound(request: RemoveInboundRequest): RemoveInboundResponse = throw
        /**
         * Same default as addInbound. Without an override, RemoveInbound answers UNIMPLEMENTED
         * with its own name in the description.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.RemoveInbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.AlterInbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun alterInbound(request: AlterInboundRequest): AlterInboundResponse = throw
        /**
         * Same default as addInbound. Without an override, AlterInbound answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.AlterInbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.ListInbounds.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun listInbounds(request: ListInboundsRequest): ListInboundsResponse = throw
        /**
         * Same default as addInbound. Without an override, ListInbounds answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.ListInbounds is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.GetInboundUsers.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getInboundUsers(request: GetInboundUserRequest): GetInboundUserResponse = throw
        /**
         * Same default as addInbound. Without an override, GetInboundUsers answers UNIMPLEMENTED.
         * Overriding this one does not cover GetInboundUsersCount, even though both take the same
         * request type.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.GetInboundUsers is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.GetInboundUsersCount.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun getInboundUsersCount(request: GetInboundUserRequest): GetInboundUsersCountResponse = throw
        /**
         * Same default as addInbound. Without an override, GetInboundUsersCount answers
         * UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.GetInboundUsersCount is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.AddOutbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun addOutbound(request: AddOutboundRequest): AddOutboundResponse = throw
        /**
         * Same default as addInbound. Without an override, AddOutbound answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.AddOutbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.RemoveOutbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun removeOutbound(request: RemoveOutboundRequest): RemoveOutboundResponse = throw
        /**
         * Same default as addInbound. Without an override, RemoveOutbound answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.RemoveOutbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.AlterOutbound.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun alterOutbound(request: AlterOutboundRequest): AlterOutboundResponse = throw
        /**
         * Same default as addInbound. Without an override, AlterOutbound answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.AlterOutbound is unimplemented"))

    /**
     * Returns the response to an RPC for xray.app.proxyman.command.HandlerService.ListOutbounds.
     *
     * If this method fails with a [StatusException], the RPC will fail with the corresponding
     * [io.grpc.Status].  If this method fails with a [java.util.concurrent.CancellationException],
     * the RPC will fail
     * with status `Status.CANCELLED`.  If this method fails for any other reason, the RPC will
     * fail with `Status.UNKNOWN` with the exception as a cause.
     *
     * @param request The request from the client.
     */
    open suspend fun listOutbounds(request: ListOutboundsRequest): ListOutboundsResponse = throw
        /**
         * Same default as addInbound. Without an override, ListOutbounds answers UNIMPLEMENTED.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method xray.app.proxyman.command.HandlerService.ListOutbounds is unimplemented"))

    /**
     * Every RPC in the service descriptor needs exactly one addMethod here. grpc-java's builder
     * rejects a second method with the same name, and build() throws if any descriptor entry has
     * no handler. Adding an RPC to the service therefore means adding a matching entry here. The
     * method is final, so subclasses change behaviour by overriding the per-RPC functions, not the
     * binding. Each handler runs in the coroutine context given to the constructor, which defaults
     * to EmptyCoroutineContext.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getAddInboundMethod(),
      implementation = ::addInbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getRemoveInboundMethod(),
      implementation = ::removeInbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getAlterInboundMethod(),
      implementation = ::alterInbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getListInboundsMethod(),
      implementation = ::listInbounds
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getGetInboundUsersMethod(),
      implementation = ::getInboundUsers
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getGetInboundUsersCountMethod(),
      implementation = ::getInboundUsersCount
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getAddOutboundMethod(),
      implementation = ::addOutbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getRemoveOutboundMethod(),
      implementation = ::removeOutbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getAlterOutboundMethod(),
      implementation = ::alterOutbound
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = HandlerServiceGrpc.getListOutboundsMethod(),
      implementation = ::listOutbounds
    )).build()
  }
}

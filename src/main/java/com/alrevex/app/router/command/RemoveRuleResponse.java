/*
 * An empty protobuf-lite message type with no declared fields. Every static parse method hands its
 * input and the shared default instance to GeneratedMessageLite, which works through dynamicMethod
 * to get new instances, builders, the schema and a lazily created parser. The static block creates
 * and registers the default instance before any parse or builder call uses it.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RemoveRuleResponse extends GeneratedMessageLite<RemoveRuleResponse, RemoveRuleResponse.Builder>
        implements RemoveRuleResponseOrBuilder {
    /**
     * Immutable empty message used as the prototype by parsing and builders.
     */
    private static final RemoveRuleResponse DEFAULT_INSTANCE;
    /**
     * Set on the first GET_PARSER request and then reused; volatile so the double-checked lock in
     * dynamicMethod hands other threads a fully built parser.
     */
    private static volatile Parser<RemoveRuleResponse> PARSER;

    private RemoveRuleResponse() {
    }

    /**
     * Malformed input raises InvalidProtocolBufferException; fields not declared here are kept as
     * unknown fields rather than rejected.
     */
    public static RemoveRuleResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    /**
     * This message declares no extensions, so the registry does not change the result.
     */
    public static RemoveRuleResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RemoveRuleResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RemoveRuleResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RemoveRuleResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RemoveRuleResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static RemoveRuleResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveRuleResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then that many bytes, so consecutive messages on one stream
     * can be split apart; returns null if the stream is already at its end.
     */
    public static RemoveRuleResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveRuleResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RemoveRuleResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RemoveRuleResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The given message is merged into a fresh builder, so any unknown fields it holds carry over.
     */
    public static Builder newBuilder(RemoveRuleResponse removeRuleResponse) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(removeRuleResponse);
    }

    /**
     * Single dispatch point the protobuf runtime calls instead of reflection; obj and obj2 are not
     * read in any case here.
     */
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoveRuleResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The schema string is paired with a null object array because the message has no
                // field names to list.
                return newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // The first read skips the lock once a parser exists; the second read inside the
                // lock stops two threads from each creating one.
                Parser<RemoveRuleResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveRuleResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always 1, meaning initialized, since a message with no fields has no required
                // fields to check.
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static RemoveRuleResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoveRuleResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        // Registration lets the runtime look the default up by class, and it is the same object as
        // DEFAULT_INSTANCE.
        RemoveRuleResponse removeRuleResponse = new RemoveRuleResponse();
        DEFAULT_INSTANCE = removeRuleResponse;
        GeneratedMessageLite.registerDefaultInstance(RemoveRuleResponse.class, removeRuleResponse);
    }

    /**
     * Has no setters because the message has no fields; mergeFrom and build come from the base
     * class.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<RemoveRuleResponse, Builder> implements RemoveRuleResponseOrBuilder {
        private Builder() {
            super(RemoveRuleResponse.DEFAULT_INSTANCE);
        }
    }
}

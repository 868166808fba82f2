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

public final class GetBalancerInfoResponse extends
        GeneratedMessageLite<
                GetBalancerInfoResponse, GetBalancerInfoResponse.Builder> implements
        GetBalancerInfoResponseOrBuilder {
    private GetBalancerInfoResponse() {
    }

    private int bitField0_;
    public static final int BALANCER_FIELD_NUMBER = 1;
    private BalancerMsg balancer_;

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    @Override
    public boolean hasBalancer() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    @Override
    public BalancerMsg getBalancer() {
        return balancer_ == null ? BalancerMsg.getDefaultInstance() : balancer_;
    }

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    private void setBalancer(BalancerMsg value) {
        value.getClass();
        balancer_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    @SuppressWarnings("unused")
    private void mergeBalancer(BalancerMsg value) {
        value.getClass();
        if (balancer_ != null &&
                balancer_ != BalancerMsg.getDefaultInstance()) {
            balancer_ =
                    BalancerMsg.newBuilder(balancer_).mergeFrom(value).buildPartial();
        } else {
            balancer_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    @SuppressWarnings("unused")
    private void clearBalancer() {
        balancer_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static GetBalancerInfoResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBalancerInfoResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBalancerInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBalancerInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBalancerInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetBalancerInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetBalancerInfoResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBalancerInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBalancerInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBalancerInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetBalancerInfoResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetBalancerInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetBalancerInfoResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetBalancerInfoResponse, GetBalancerInfoResponse.Builder> implements
            GetBalancerInfoResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        @Override
        public boolean hasBalancer() {
            return instance.hasBalancer();
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        @Override
        public BalancerMsg getBalancer() {
            return instance.getBalancer();
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        public Builder setBalancer(BalancerMsg value) {
            copyOnWrite();
            instance.setBalancer(value);
            return this;
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        public Builder setBalancer(
                BalancerMsg.Builder builderForValue) {
            copyOnWrite();
            instance.setBalancer(builderForValue.build());
            return this;
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        public Builder mergeBalancer(BalancerMsg value) {
            copyOnWrite();
            instance.mergeBalancer(value);
            return this;
        }

        /**
         * <code>BalancerMsg balancer = 1;</code>
         */
        public Builder clearBalancer() {
            copyOnWrite();
            instance.clearBalancer();
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetBalancerInfoResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "balancer_",
                };
                String info =
                        "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009" +
                                "\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetBalancerInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetBalancerInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetBalancerInfoResponse>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            default: {
                throw null;
            }
        }
    }


    private static final GetBalancerInfoResponse DEFAULT_INSTANCE;

    static {
        GetBalancerInfoResponse defaultInstance = new GetBalancerInfoResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetBalancerInfoResponse.class, defaultInstance);
    }

    public static GetBalancerInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetBalancerInfoResponse> PARSER;

    public static Parser<GetBalancerInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

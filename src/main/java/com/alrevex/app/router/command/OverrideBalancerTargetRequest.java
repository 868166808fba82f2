package com.alrevex.app.router.command;

import com.google.protobuf.GeneratedMessageLite;

public final class OverrideBalancerTargetRequest extends
        GeneratedMessageLite<OverrideBalancerTargetRequest, OverrideBalancerTargetRequest.Builder> implements
        OverrideBalancerTargetRequestOrBuilder {
    private OverrideBalancerTargetRequest() {
        balancerTag_ = "";
        target_ = "";
    }
    public static final int BALANCERTAG_FIELD_NUMBER = 1;
    private String balancerTag_;
    /**
     * <code>string balancerTag = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getBalancerTag() {
        return balancerTag_;
    }
    /**
     * <code>string balancerTag = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getBalancerTagBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(balancerTag_);
    }
    /**
     * <code>string balancerTag = 1;</code>
     */
    private void setBalancerTag(
            java.lang.String value) {
        value.getClass();
        balancerTag_ = value;
    }
    /**
     * <code>string balancerTag = 1;</code>
     */
    private void clearBalancerTag() {
        
        balancerTag_ = getDefaultInstance().getBalancerTag();
    }
    /**
     * <code>string balancerTag = 1;</code>
     */
    private void setBalancerTagBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        balancerTag_ = value.toStringUtf8();
        
    }

    public static final int TARGET_FIELD_NUMBER = 2;
    private String target_;
    /**
     * <code>string target = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getTarget() {
        return target_;
    }
    /**
     * <code>string target = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTargetBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(target_);
    }
    /**
     * <code>string target = 2;</code>
     */
    private void setTarget(
            java.lang.String value) {
        value.getClass();
        target_ = value;
    }
    /**
     * <code>string target = 2;</code>
     */
    private void clearTarget() {
        
        target_ = getDefaultInstance().getTarget();
    }
    /**
     * <code>string target = 2;</code>
     */
    private void setTargetBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        target_ = value.toStringUtf8();
        
    }

    public static OverrideBalancerTargetRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OverrideBalancerTargetRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OverrideBalancerTargetRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OverrideBalancerTargetRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OverrideBalancerTargetRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OverrideBalancerTargetRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OverrideBalancerTargetRequest.Builder newBuilder() {
        return (OverrideBalancerTargetRequest.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static OverrideBalancerTargetRequest.Builder newBuilder(OverrideBalancerTargetRequest prototype) {
        return (OverrideBalancerTargetRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OverrideBalancerTargetRequest, OverrideBalancerTargetRequest.Builder> implements
            OverrideBalancerTargetRequestOrBuilder {
        // Construct using com.alrevex.app.router.command.OverrideBalancerTargetRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string balancerTag = 1;</code>
         */
        @java.lang.Override
        public java.lang.String getBalancerTag() {
            return instance.getBalancerTag();
        }
        /**
         * <code>string balancerTag = 1;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getBalancerTagBytes() {
            return instance.getBalancerTagBytes();
        }
        /**
         * <code>string balancerTag = 1;</code>
         */
        public OverrideBalancerTargetRequest.Builder setBalancerTag(
                java.lang.String value) {
            copyOnWrite();
            instance.setBalancerTag(value);
            return this;
        }
        /**
         * <code>string balancerTag = 1;</code>
         */
        public OverrideBalancerTargetRequest.Builder clearBalancerTag() {
            copyOnWrite();
            instance.clearBalancerTag();
            return this;
        }
        /**
         * <code>string balancerTag = 1;</code>
         */
        public OverrideBalancerTargetRequest.Builder setBalancerTagBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setBalancerTagBytes(value);
            return this;
        }

        /**
         * <code>string target = 2;</code>
         */
        @java.lang.Override
        public java.lang.String getTarget() {
            return instance.getTarget();
        }
        /**
         * <code>string target = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTargetBytes() {
            return instance.getTargetBytes();
        }
        /**
         * <code>string target = 2;</code>
         */
        public OverrideBalancerTargetRequest.Builder setTarget(
                java.lang.String value) {
            copyOnWrite();
            instance.setTarget(value);
            return this;
        }
        /**
         * <code>string target = 2;</code>
         */
        public OverrideBalancerTargetRequest.Builder clearTarget() {
            copyOnWrite();
            instance.clearTarget();
            return this;
        }
        /**
         * <code>string target = 2;</code>
         */
        public OverrideBalancerTargetRequest.Builder setTargetBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTargetBytes(value);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OverrideBalancerTargetRequest();
            }
            case NEW_BUILDER: {
                return new OverrideBalancerTargetRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "balancerTag_",
                        "target_",
                };
                java.lang.String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OverrideBalancerTargetRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (OverrideBalancerTargetRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OverrideBalancerTargetRequest>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
        }
        throw new NullPointerException();
    }


    private static final OverrideBalancerTargetRequest DEFAULT_INSTANCE;
    static {
        OverrideBalancerTargetRequest defaultInstance = new OverrideBalancerTargetRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OverrideBalancerTargetRequest.class, defaultInstance);
    }

    public static OverrideBalancerTargetRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OverrideBalancerTargetRequest> PARSER;

    public static com.google.protobuf.Parser<OverrideBalancerTargetRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

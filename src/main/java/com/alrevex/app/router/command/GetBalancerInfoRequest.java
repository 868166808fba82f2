package com.alrevex.app.router.command;

import com.google.protobuf.GeneratedMessageLite;

public final class GetBalancerInfoRequest extends GeneratedMessageLite<GetBalancerInfoRequest, GetBalancerInfoRequest.Builder>
implements GetBalancerInfoRequestOrBuilder{
    private GetBalancerInfoRequest(){}
    private String tag_ = "";

    @Override
    public String getTag(){
        return tag_;
    }

    @Override
    public com.google.protobuf.ByteString getTagBytes(){
        return com.google.protobuf.ByteString.copyFromUtf8(tag_);
    }

    private void setTag(String value){
        value.getClass();
        tag_ = value;
    }

    private void clearTag(){
        tag_ = getDefaultInstance().getTag();
    }

    private void setTagBytes(com.google.protobuf.ByteString value){
        checkByteStringIsUtf8(value);
        tag_ = value.toStringUtf8();
    }

    public static GetBalancerInfoRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetBalancerInfoRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetBalancerInfoRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetBalancerInfoRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetBalancerInfoRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetBalancerInfoRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetBalancerInfoRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetBalancerInfoRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetBalancerInfoRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetBalancerInfoRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetBalancerInfoRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetBalancerInfoRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetBalancerInfoRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetBalancerInfoRequest, GetBalancerInfoRequest.Builder> implements
            GetBalancerInfoRequestOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Tag of the balancer.
         * </pre>
         *
         * <code>string tag = 1;</code>
         * @return The tag.
         */
        @Override
        public String getTag() {
            return instance.getTag();
        }
        /**
         * <pre>
         * Tag of the balancer.
         * </pre>
         *
         * <code>string tag = 1;</code>
         * @return The bytes for tag.
         */
        @Override
        public com.google.protobuf.ByteString
        getTagBytes() {
            return instance.getTagBytes();
        }
        /**
         * <pre>
         * Tag of the balancer.
         * </pre>
         *
         * <code>string tag = 1;</code>
         * @param value The tag to set.
         * @return This builder for chaining.
         */
        public Builder setTag(
                String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }
        /**
         * <pre>
         * Tag of the balancer.
         * </pre>
         *
         * <code>string tag = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }
        /**
         * <pre>
         * Tag of the balancer.
         * </pre>
         *
         * <code>string tag = 1;</code>
         * @param value The bytes for tag to set.
         * @return This builder for chaining.
         */
        public Builder setTagBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTagBytes(value);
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
                return new GetBalancerInfoRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "tag_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetBalancerInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetBalancerInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetBalancerInfoRequest>(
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

    public static final int TAG_FIELD_NUMBER = 1;
    private static final GetBalancerInfoRequest DEFAULT_INSTANCE;
    static {
        GetBalancerInfoRequest defaultInstance = new GetBalancerInfoRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetBalancerInfoRequest.class, defaultInstance);
    }
    public static GetBalancerInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetBalancerInfoRequest> PARSER;

    public static com.google.protobuf.Parser<GetBalancerInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

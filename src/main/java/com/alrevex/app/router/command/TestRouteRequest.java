package com.alrevex.app.router.command;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class TestRouteRequest extends
        GeneratedMessageLite<
                TestRouteRequest, TestRouteRequest.Builder> implements
        TestRouteRequestOrBuilder {
    private TestRouteRequest() {
        fieldSelectors_ = emptyProtobufList();
    }

    private int bitField0_;
    public static final int ROUTINGCONTEXT_FIELD_NUMBER = 1;
    private RoutingContext routingContext_;

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    @java.lang.Override
    public boolean hasRoutingContext() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    @java.lang.Override
    public RoutingContext getRoutingContext() {
        return routingContext_ == null ? RoutingContext.getDefaultInstance() : routingContext_;
    }

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    private void setRoutingContext(RoutingContext value) {
        value.getClass();
        routingContext_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeRoutingContext(RoutingContext value) {
        value.getClass();
        if (routingContext_ != null &&
                routingContext_ != RoutingContext.getDefaultInstance()) {
            routingContext_ =
                    RoutingContext.newBuilder(routingContext_).mergeFrom(value).buildPartial();
        } else {
            routingContext_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    private void clearRoutingContext() {
        routingContext_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int FIELDSELECTORS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<String> fieldSelectors_;

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    @java.lang.Override
    public List<String>
    getFieldSelectorsList() {
        return fieldSelectors_;
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    @java.lang.Override
    public int getFieldSelectorsCount() {
        return fieldSelectors_.size();
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    @java.lang.Override
    public String getFieldSelectors(int index) {
        return fieldSelectors_.get(index);
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    @java.lang.Override
    public ByteString
    getFieldSelectorsBytes(int index) {
        return ByteString.copyFromUtf8(fieldSelectors_.get(index));
    }

    private void ensureFieldSelectorsIsMutable() {
        Internal.ProtobufList<String> tmp = fieldSelectors_;
        if (!tmp.isModifiable()) {
            fieldSelectors_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    private void setFieldSelectors(
            int index, String value) {
        value.getClass();
        ensureFieldSelectorsIsMutable();
        fieldSelectors_.set(index, value);
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    private void addFieldSelectors(
            String value) {
        value.getClass();
        ensureFieldSelectorsIsMutable();
        fieldSelectors_.add(value);
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    private void addAllFieldSelectors(
            Iterable<String> values) {
        ensureFieldSelectorsIsMutable();
        AbstractMessageLite.addAll(
                values, fieldSelectors_);
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    private void clearFieldSelectors() {
        fieldSelectors_ = emptyProtobufList();
    }

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    private void addFieldSelectorsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureFieldSelectorsIsMutable();
        fieldSelectors_.add(value.toStringUtf8());
    }

    public static final int PUBLISHRESULT_FIELD_NUMBER = 3;
    private boolean publishResult_;

    /**
     * <code>bool publishResult = 3;</code>
     */
    @java.lang.Override
    public boolean getPublishResult() {
        return publishResult_;
    }

    /**
     * <code>bool publishResult = 3;</code>
     */
    private void setPublishResult(boolean value) {

        publishResult_ = value;
    }

    /**
     * <code>bool publishResult = 3;</code>
     */
    private void clearPublishResult() {

        publishResult_ = false;
    }

    public static TestRouteRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestRouteRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestRouteRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestRouteRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestRouteRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static TestRouteRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TestRouteRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TestRouteRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TestRouteRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static TestRouteRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TestRouteRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TestRouteRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TestRouteRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TestRouteRequest, Builder> implements
            TestRouteRequestOrBuilder {
        // Construct using com.alrevex.app.router.command.TestRouteRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        @java.lang.Override
        public boolean hasRoutingContext() {
            return instance.hasRoutingContext();
        }

        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        @java.lang.Override
        public RoutingContext getRoutingContext() {
            return instance.getRoutingContext();
        }

        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        public Builder setRoutingContext(RoutingContext value) {
            copyOnWrite();
            instance.setRoutingContext(value);
            return this;
        }

        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        public Builder setRoutingContext(
                RoutingContext.Builder builderForValue) {
            copyOnWrite();
            instance.setRoutingContext(builderForValue.build());
            return this;
        }

        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        public Builder mergeRoutingContext(RoutingContext value) {
            copyOnWrite();
            instance.mergeRoutingContext(value);
            return this;
        }

        /**
         * <code>RoutingContext routingContext = 1;</code>
         */
        public Builder clearRoutingContext() {
            copyOnWrite();
            instance.clearRoutingContext();
            return this;
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        @java.lang.Override
        public List<String>
        getFieldSelectorsList() {
            return Collections.unmodifiableList(
                    instance.getFieldSelectorsList());
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        @java.lang.Override
        public int getFieldSelectorsCount() {
            return instance.getFieldSelectorsCount();
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        @java.lang.Override
        public String getFieldSelectors(int index) {
            return instance.getFieldSelectors(index);
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        @java.lang.Override
        public ByteString
        getFieldSelectorsBytes(int index) {
            return instance.getFieldSelectorsBytes(index);
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        public Builder setFieldSelectors(
                int index, String value) {
            copyOnWrite();
            instance.setFieldSelectors(index, value);
            return this;
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        public Builder addFieldSelectors(
                String value) {
            copyOnWrite();
            instance.addFieldSelectors(value);
            return this;
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        public Builder addAllFieldSelectors(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllFieldSelectors(values);
            return this;
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        public Builder clearFieldSelectors() {
            copyOnWrite();
            instance.clearFieldSelectors();
            return this;
        }

        /**
         * <code>repeated string fieldSelectors = 2;</code>
         */
        public Builder addFieldSelectorsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addFieldSelectorsBytes(value);
            return this;
        }

        /**
         * <code>bool publishResult = 3;</code>
         */
        @java.lang.Override
        public boolean getPublishResult() {
            return instance.getPublishResult();
        }

        /**
         * <code>bool publishResult = 3;</code>
         */
        public Builder setPublishResult(boolean value) {
            copyOnWrite();
            instance.setPublishResult(value);
            return this;
        }

        /**
         * <code>bool publishResult = 3;</code>
         */
        public Builder clearPublishResult() {
            copyOnWrite();
            instance.clearPublishResult();
            return this;
        }
    }

    @java.lang.Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TestRouteRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "routingContext_",
                        "fieldSelectors_",
                        "publishResult_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009" +
                                "\u0000\u0002\u021a\u0003\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TestRouteRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TestRouteRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<TestRouteRequest>(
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


    private static final TestRouteRequest DEFAULT_INSTANCE;

    static {
        TestRouteRequest defaultInstance = new TestRouteRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                TestRouteRequest.class, defaultInstance);
    }

    public static TestRouteRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<TestRouteRequest> PARSER;

    public static Parser<TestRouteRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.alrevex.common.serial.TypedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AddRuleRequest extends
        GeneratedMessageLite<AddRuleRequest, AddRuleRequest.Builder> implements
        AddRuleRequestOrBuilder {
    private AddRuleRequest() {
    }

    private int bitField0_;
    public static final int CONFIG_FIELD_NUMBER = 1;
    private TypedMessage config_;

    /**
     * <code>TypedMessage config = 1;</code>
     */
    @Override
    public boolean hasConfig() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>TypedMessage config = 1;</code>
     */
    @Override
    public TypedMessage getConfig() {
        return config_ == null ? TypedMessage.getDefaultInstance() : config_;
    }

    /**
     * <code>TypedMessage config = 1;</code>
     */
    private void setConfig(TypedMessage value) {
        value.getClass();
        config_ = value;
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>TypedMessage config = 1;</code>
     */
    private void mergeConfig(TypedMessage value) {
        value.getClass();
        if (config_ != null &&
                config_ != TypedMessage.getDefaultInstance()) {
            config_ =
                    TypedMessage.newBuilder(config_).mergeFrom(value).buildPartial();
        } else {
            config_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    /**
     * <code>TypedMessage config = 1;</code>
     */
    private void clearConfig() {
        config_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int SHOULDAPPEND_FIELD_NUMBER = 2;
    private boolean shouldAppend_;

    /**
     * <code>bool shouldAppend = 2;</code>
     *
     * @return The shouldAppend.
     */
    @Override
    public boolean getShouldAppend() {
        return shouldAppend_;
    }

    /**
     * <code>bool shouldAppend = 2;</code>
     *
     * @param value The shouldAppend to set.
     */
    private void setShouldAppend(boolean value) {

        shouldAppend_ = value;
    }

    /**
     * <code>bool shouldAppend = 2;</code>
     */
    private void clearShouldAppend() {

        shouldAppend_ = false;
    }

    public static AddRuleRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddRuleRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddRuleRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddRuleRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddRuleRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddRuleRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AddRuleRequest parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddRuleRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddRuleRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AddRuleRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddRuleRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AddRuleRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AddRuleRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    AddRuleRequest, Builder> implements
            AddRuleRequestOrBuilder {
        // Construct using com.alrevex.app.router.command.AddRuleRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>TypedMessage config = 1;</code>
         */
        @Override
        public boolean hasConfig() {
            return instance.hasConfig();
        }

        /**
         * <code>TypedMessage config = 1;</code>
         */
        @Override
        public TypedMessage getConfig() {
            return instance.getConfig();
        }

        /**
         * <code>TypedMessage config = 1;</code>
         */
        public Builder setConfig(TypedMessage value) {
            copyOnWrite();
            instance.setConfig(value);
            return this;
        }

        /**
         * <code>TypedMessage config = 1;</code>
         */
        public Builder setConfig(
                TypedMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setConfig(builderForValue.build());
            return this;
        }

        /**
         * <code>TypedMessage config = 1;</code>
         */
        public Builder mergeConfig(TypedMessage value) {
            copyOnWrite();
            instance.mergeConfig(value);
            return this;
        }

        /**
         * <code>TypedMessage config = 1;</code>
         */
        public Builder clearConfig() {
            copyOnWrite();
            instance.clearConfig();
            return this;
        }

        /**
         * <code>bool shouldAppend = 2;</code>
         *
         * @return The shouldAppend.
         */
        @Override
        public boolean getShouldAppend() {
            return instance.getShouldAppend();
        }

        /**
         * <code>bool shouldAppend = 2;</code>
         *
         * @param value The shouldAppend to set.
         * @return This builder for chaining.
         */
        public Builder setShouldAppend(boolean value) {
            copyOnWrite();
            instance.setShouldAppend(value);
            return this;
        }

        /**
         * <code>bool shouldAppend = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShouldAppend() {
            copyOnWrite();
            instance.clearShouldAppend();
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
                return new AddRuleRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "config_",
                        "shouldAppend_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000" +
                                "\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AddRuleRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AddRuleRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<>(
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
        throw null;
    }

    private static final AddRuleRequest DEFAULT_INSTANCE;
    private static volatile Parser<AddRuleRequest> PARSER;

    static {
        DEFAULT_INSTANCE = new AddRuleRequest();
        GeneratedMessageLite.registerDefaultInstance(
                AddRuleRequest.class, DEFAULT_INSTANCE);
    }

    public static AddRuleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AddRuleRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

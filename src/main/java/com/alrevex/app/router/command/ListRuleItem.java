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

public final class ListRuleItem extends
        GeneratedMessageLite<
                ListRuleItem, ListRuleItem.Builder> implements
        ListRuleItemOrBuilder {
    private ListRuleItem() {
    }

    public static final int TAG_FIELD_NUMBER = 1;
    private String tag_ = "";

    /**
     * <code>string tag = 1;</code>
     */
    @Override
    public String getTag() {
        return tag_;
    }

    /**
     * <code>string tag = 1;</code>
     */
    @Override
    public ByteString
    getTagBytes() {
        return ByteString.copyFromUtf8(tag_);
    }

    /**
     * <code>string tag = 1;</code>
     */
    @SuppressWarnings("unused")
    private void setTag(
            String value) {
        value.getClass();
        tag_ = value;
    }

    /**
     * <code>string tag = 1;</code>
     */
    private void clearTag() {

        tag_ = getDefaultInstance().getTag();
    }

    /**
     * <code>string tag = 1;</code>
     */
    private void setTagBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        tag_ = value.toStringUtf8();
    }

    public static final int RULETAG_FIELD_NUMBER = 2;
    private String ruleTag_ = "";

    /**
     * <code>string ruleTag = 2;</code>
     */
    @Override
    public String getRuleTag() {
        return ruleTag_;
    }

    /**
     * <code>string ruleTag = 2;</code>
     */
    @Override
    public ByteString
    getRuleTagBytes() {
        return ByteString.copyFromUtf8(ruleTag_);
    }

    /**
     * <code>string ruleTag = 2;</code>
     */
    @SuppressWarnings("unused")
    private void setRuleTag(
            String value) {
        value.getClass();
        ruleTag_ = value;
    }

    /**
     * <code>string ruleTag = 2;</code>
     */
    private void clearRuleTag() {

        ruleTag_ = getDefaultInstance().getRuleTag();
    }

    /**
     * <code>string ruleTag = 2;</code>
     */
    private void setRuleTagBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ruleTag_ = value.toStringUtf8();
    }

    public static ListRuleItem parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListRuleItem parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRuleItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListRuleItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRuleItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListRuleItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ListRuleItem parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRuleItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListRuleItem parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRuleItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListRuleItem parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ListRuleItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ListRuleItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListRuleItem, Builder> implements
            ListRuleItemOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>string tag = 1;</code>
         */
        @Override
        public String getTag() {
            return instance.getTag();
        }

        /**
         * <code>string tag = 1;</code>
         */
        @Override
        public ByteString
        getTagBytes() {
            return instance.getTagBytes();
        }

        /**
         * <code>string tag = 1;</code>
         */
        public Builder setTag(
                String value) {
            copyOnWrite();
            instance.setTag(value);
            return this;
        }

        /**
         * <code>string tag = 1;</code>
         */
        public Builder clearTag() {
            copyOnWrite();
            instance.clearTag();
            return this;
        }

        /**
         * <code>string tag = 1;</code>
         */
        public Builder setTagBytes(
                ByteString value) {

            copyOnWrite();
            instance.setTagBytes(value);
            return this;
        }

        /**
         * <code>string ruleTag = 2;</code>
         */
        @Override
        public String getRuleTag() {
            return instance.getRuleTag();
        }

        /**
         * <code>string ruleTag = 2;</code>
         */
        @Override
        public ByteString
        getRuleTagBytes() {
            return instance.getRuleTagBytes();
        }

        /**
         * <code>string ruleTag = 2;</code>
         */
        public Builder setRuleTag(
                String value) {
            copyOnWrite();
            instance.setRuleTag(value);
            return this;
        }

        /**
         * <code>string ruleTag = 2;</code>
         */
        public Builder clearRuleTag() {
            copyOnWrite();
            instance.clearRuleTag();
            return this;
        }

        /**
         * <code>string ruleTag = 2;</code>
         */
        public Builder setRuleTagBytes(
                ByteString value) {

            copyOnWrite();
            instance.setRuleTagBytes(value);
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
                return new ListRuleItem();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "tag_",
                        "ruleTag_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListRuleItem> parser = PARSER;
                if (parser == null) {
                    synchronized (ListRuleItem.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListRuleItem>(DEFAULT_INSTANCE);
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


    private static final ListRuleItem DEFAULT_INSTANCE;

    static {
        ListRuleItem defaultInstance = new ListRuleItem();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListRuleItem.class, defaultInstance);
    }

    public static ListRuleItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ListRuleItem> PARSER;

    public static Parser<ListRuleItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ListRuleResponse extends
        GeneratedMessageLite<ListRuleResponse, ListRuleResponse.Builder> implements
        ListRuleResponseOrBuilder {
    private ListRuleResponse() {
        rules_ = emptyProtobufList();
    }
    public static final int RULES_FIELD_NUMBER = 1;
    private Internal.ProtobufList<ListRuleItem> rules_;
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    @java.lang.Override
    public java.util.List<ListRuleItem> getRulesList() {
        return rules_;
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    public java.util.List<? extends ListRuleItemOrBuilder>
    getRulesOrBuilderList() {
        return rules_;
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    @java.lang.Override
    public int getRulesCount() {
        return rules_.size();
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    @java.lang.Override
    public ListRuleItem getRules(int index) {
        return rules_.get(index);
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    public ListRuleItemOrBuilder getRulesOrBuilder(
            int index) {
        return rules_.get(index);
    }
    private void ensureRulesIsMutable() {
        Internal.ProtobufList<ListRuleItem> tmp = rules_;
        if (!tmp.isModifiable()) {
            rules_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void setRules(
            int index, ListRuleItem value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.set(index, value);
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void addRules(ListRuleItem value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.add(value);
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void addRules(
            int index, ListRuleItem value) {
        value.getClass();
        ensureRulesIsMutable();
        rules_.add(index, value);
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void addAllRules(
            Iterable<? extends ListRuleItem> values) {
        ensureRulesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, rules_);
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void clearRules() {
        rules_ = emptyProtobufList();
    }
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    private void removeRules(int index) {
        ensureRulesIsMutable();
        rules_.remove(index);
    }

    public static ListRuleResponse parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListRuleResponse parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListRuleResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListRuleResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListRuleResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static ListRuleResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListRuleResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListRuleResponse parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListRuleResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ListRuleResponse parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListRuleResponse parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static ListRuleResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ListRuleResponse.Builder newBuilder() {
        return (ListRuleResponse.Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static ListRuleResponse.Builder newBuilder(ListRuleResponse prototype) {
        return (ListRuleResponse.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ListRuleResponse, ListRuleResponse.Builder> implements
            ListRuleResponseOrBuilder {
        // Construct using com.alrevex.app.router.command.ListRuleResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        @java.lang.Override
        public java.util.List<ListRuleItem> getRulesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getRulesList());
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        @java.lang.Override
        public int getRulesCount() {
            return instance.getRulesCount();
        }/**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        @java.lang.Override
        public ListRuleItem getRules(int index) {
            return instance.getRules(index);
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder setRules(
                int index, ListRuleItem value) {
            copyOnWrite();
            instance.setRules(index, value);
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder setRules(
                int index, ListRuleItem.Builder builderForValue) {
            copyOnWrite();
            instance.setRules(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder addRules(ListRuleItem value) {
            copyOnWrite();
            instance.addRules(value);
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder addRules(
                int index, ListRuleItem value) {
            copyOnWrite();
            instance.addRules(index, value);
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder addRules(
                ListRuleItem.Builder builderForValue) {
            copyOnWrite();
            instance.addRules(builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder addRules(
                int index, ListRuleItem.Builder builderForValue) {
            copyOnWrite();
            instance.addRules(index, builderForValue.build());
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder addAllRules(
                Iterable<? extends ListRuleItem> values) {
            copyOnWrite();
            instance.addAllRules(values);
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder clearRules() {
            copyOnWrite();
            instance.clearRules();
            return this;
        }
        /**
         * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
         */
        public ListRuleResponse.Builder removeRules(int index) {
            copyOnWrite();
            instance.removeRules(index);
            return this;
        }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListRuleResponse();
            }
            case NEW_BUILDER: {
                return new ListRuleResponse.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "rules_",
                        ListRuleItem.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<ListRuleResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ListRuleResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<ListRuleResponse>(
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


    private static final ListRuleResponse DEFAULT_INSTANCE;
    static {
        ListRuleResponse defaultInstance = new ListRuleResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ListRuleResponse.class, defaultInstance);
    }

    public static ListRuleResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ListRuleResponse> PARSER;

    public static com.google.protobuf.Parser<ListRuleResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

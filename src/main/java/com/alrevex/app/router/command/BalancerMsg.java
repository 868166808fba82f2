package com.alrevex.app.router.command;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Balancer 的消息，它可能包含覆盖信息以及主要目标信息
 */
public final class BalancerMsg extends GeneratedMessageLite<BalancerMsg, BalancerMsg.Builder> implements BalancerMsgOrBuilder{
    private BalancerMsg(){}

    private int bitField0_;
    public static final int OVERRIDE_FIELD_NUMBER = 5;
    private OverrideInfo override_;
    public static final int PRINCIPLE_TARGET_FIELD_NUMBER = 6;
    private PrincipleTargetInfo principleTarget_;

    @Override
    public boolean hasOverride() {
        return (bitField0_ & 0x00000001) != 0;
    }

    @Override
    public OverrideInfo getOverride() {
        return override_ == null ? OverrideInfo.getDefaultInstance() : override_;
    }

    private void setOverride(OverrideInfo value){
        value.getClass();
        override_ = value;
        bitField0_ |= 0x00000001;
    }

    private void mergeOverride(OverrideInfo value){
        value.getClass();
        if(override_ != null && override_ != OverrideInfo.getDefaultInstance()){
            override_ = OverrideInfo.newBuilder(override_).mergeFrom(value).buildPartial();
        }else{
            override_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    private void clearOverride(){
        override_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }

    @Override
    public boolean hasPrincipleTarget(){
        return (bitField0_ & 0x00000002) != 0;
    }

    @Override
    public PrincipleTargetInfo getPrincipleTarget(){
        return principleTarget_ == null ? PrincipleTargetInfo.getDefaultInstance() : principleTarget_;
    }

    private void setPrincipleTarget(PrincipleTargetInfo value){
        value.getClass();
        principleTarget_ = value;
        bitField0_ |= 0x00000002;
    }

    private void mergePrincipleTarget(PrincipleTargetInfo value){
        value.getClass();
        if(principleTarget_ != null && principleTarget_ != PrincipleTargetInfo.getDefaultInstance()){
            principleTarget_ = PrincipleTargetInfo.newBuilder(principleTarget_).mergeFrom(value).buildPartial();
        }else{
            principleTarget_ = value;
        }
        bitField0_ |= 0x00000002;
    }

    private void clearPrincipleTarget(){
        principleTarget_ = null;
        bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static BalancerMsg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BalancerMsg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalancerMsg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BalancerMsg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalancerMsg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static BalancerMsg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static BalancerMsg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BalancerMsg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BalancerMsg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static BalancerMsg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static BalancerMsg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static BalancerMsg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(BalancerMsg prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    BalancerMsg, BalancerMsg.Builder> implements
            BalancerMsgOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean hasOverride() {
            return instance.hasOverride();
        }
        @Override
        public OverrideInfo getOverride() {
            return instance.getOverride();
        }
        public Builder setOverride(OverrideInfo value) {
            copyOnWrite();
            instance.setOverride(value);
            return this;
        }
        public Builder setOverride(
                OverrideInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setOverride(builderForValue.build());
            return this;
        }
        public Builder mergeOverride(OverrideInfo value) {
            copyOnWrite();
            instance.mergeOverride(value);
            return this;
        }
        public Builder clearOverride() {
            copyOnWrite();
            instance.clearOverride();
            return this;
        }
        @Override
        public boolean hasPrincipleTarget() {
            return instance.hasPrincipleTarget();
        }
        @Override
        public PrincipleTargetInfo getPrincipleTarget() {
            return instance.getPrincipleTarget();
        }
        public Builder setPrincipleTarget(PrincipleTargetInfo value) {
            copyOnWrite();
            instance.setPrincipleTarget(value);
            return this;
        }
        public Builder setPrincipleTarget(
                PrincipleTargetInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setPrincipleTarget(builderForValue.build());
            return this;
        }
        public Builder mergePrincipleTarget(PrincipleTargetInfo value) {
            copyOnWrite();
            instance.mergePrincipleTarget(value);
            return this;
        }
        public Builder clearPrincipleTarget() {
            copyOnWrite();
            instance.clearPrincipleTarget();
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
                return new BalancerMsg();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "bitField0_",
                        "override_",
                        "principleTarget_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0005\u0006\u0002\u0000\u0000\u0000\u0005\u1009\u0000\u0006\u1009\u0001";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<BalancerMsg> parser = PARSER;
                if (parser == null) {
                    synchronized (BalancerMsg.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<BalancerMsg>(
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
    public static BalancerMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final BalancerMsg DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new BalancerMsg();
        GeneratedMessageLite.registerDefaultInstance(
                BalancerMsg.class, DEFAULT_INSTANCE);
    }
    private static volatile com.google.protobuf.Parser<BalancerMsg> PARSER;

    public static com.google.protobuf.Parser<BalancerMsg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

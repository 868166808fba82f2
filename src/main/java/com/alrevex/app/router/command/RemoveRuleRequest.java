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

public final class RemoveRuleRequest extends GeneratedMessageLite<RemoveRuleRequest, RemoveRuleRequest.Builder>
        implements RemoveRuleRequestOrBuilder {
    private static final RemoveRuleRequest DEFAULT_INSTANCE;
    public static final int RULETAG_FIELD_NUMBER = 1;
    private static volatile Parser<RemoveRuleRequest> PARSER;
    private String ruleTag_ = "";

    private RemoveRuleRequest() {
    }

    @Override // com.alrevex.app.router.command.RemoveRuleRequestOrBuilder
    public String getRuleTag() {
        return this.ruleTag_;
    }

    @Override // com.alrevex.app.router.command.RemoveRuleRequestOrBuilder
    public ByteString getRuleTagBytes() {
        return ByteString.copyFromUtf8(this.ruleTag_);
    }

    private void setRuleTag(String str) {
        str.getClass();
        this.ruleTag_ = str;
    }

    private void clearRuleTag() {
        this.ruleTag_ = getDefaultInstance().getRuleTag();
    }

    private void setRuleTagBytes(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
        this.ruleTag_ = byteString.toStringUtf8();
    }

    public static RemoveRuleRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static RemoveRuleRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RemoveRuleRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RemoveRuleRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RemoveRuleRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RemoveRuleRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static RemoveRuleRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveRuleRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RemoveRuleRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RemoveRuleRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RemoveRuleRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RemoveRuleRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RemoveRuleRequest removeRuleRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(removeRuleRequest);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new RemoveRuleRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", new Object[]{"ruleTag_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RemoveRuleRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (RemoveRuleRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public static RemoveRuleRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RemoveRuleRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        RemoveRuleRequest removeRuleRequest = new RemoveRuleRequest();
        DEFAULT_INSTANCE = removeRuleRequest;
        GeneratedMessageLite.registerDefaultInstance(RemoveRuleRequest.class, removeRuleRequest);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RemoveRuleRequest, Builder> implements RemoveRuleRequestOrBuilder {
        private Builder() {
            super(RemoveRuleRequest.DEFAULT_INSTANCE);
        }

        @Override // com.alrevex.app.router.command.RemoveRuleRequestOrBuilder
        public String getRuleTag() {
            return this.instance.getRuleTag();
        }

        @Override // com.alrevex.app.router.command.RemoveRuleRequestOrBuilder
        public ByteString getRuleTagBytes() {
            return this.instance.getRuleTagBytes();
        }

        public Builder setRuleTag(String str) {
            copyOnWrite();
            ((RemoveRuleRequest) this.instance).setRuleTag(str);
            return this;
        }

        public Builder clearRuleTag() {
            copyOnWrite();
            ((RemoveRuleRequest) this.instance).clearRuleTag();
            return this;
        }

        public Builder setRuleTagBytes(ByteString byteString) {
            copyOnWrite();
            ((RemoveRuleRequest) this.instance).setRuleTagBytes(byteString);
            return this;
        }
    }
}

package com.alrevex.app.router.command;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RoutingContext extends
        GeneratedMessageLite<RoutingContext, RoutingContext.Builder> implements
        RoutingContextOrBuilder {
    private RoutingContext() {
        sourceIPs_ = emptyProtobufList();
        targetIPs_ = emptyProtobufList();
        targetDomain_ = "";
        protocol_ = "";
        user_ = "";
        inboundTag_ = "";
        outboundGroupTags_ = GeneratedMessageLite.emptyProtobufList();
        localIPs_ = emptyProtobufList();
        outboundTag_ = "";
    }

    public static final int INBOUNDTAG_FIELD_NUMBER = 1;
    private String inboundTag_;
    @Override
    public String getInboundTag() {
        return inboundTag_;
    }

    @Override
    public ByteString getInboundTagBytes() {
        return ByteString.copyFromUtf8(inboundTag_);
    }

    private void setInboundTag(String value) {
        value.getClass();
        inboundTag_ = value;
    }

    private void clearInboundTag() {
        inboundTag_ = getDefaultInstance().getInboundTag();
    }

    private void setInboundTagBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        inboundTag_ = value.toStringUtf8();
    }

    public static final int NETWORK_FIELD_NUMBER = 2;
    private int network_;

    @Override
    public int getNetworkValue() {
        return network_;
    }

    @Override
    public com.alrevex.common.net.Network getNetwork() {
        com.alrevex.common.net.Network result = com.alrevex.common.net.Network.forNumber(network_);
        return result == null ? com.alrevex.common.net.Network.UNRECOGNIZED : result;
    }

    private void setNetworkValue(int value) {
        network_ = value;
    }

    private void setNetwork(com.alrevex.common.net.Network value) {
        network_ = value.getNumber();
    }

    private void clearNetwork() {
        network_ = 0;
    }

    public static final int SOURCEIPS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<ByteString> sourceIPs_;

    @Override
    public List<ByteString> getSourceIPsList() {
        return sourceIPs_;
    }

    @Override
    public int getSourceIPsCount() {
        return sourceIPs_.size();
    }

    @Override
    public ByteString getSourceIPs(int index) {
        return sourceIPs_.get(index);
    }

    private void ensureSourceIPsIsMutable() {
        Internal.ProtobufList<ByteString> tmp = sourceIPs_;
        if (!tmp.isModifiable()) {
            sourceIPs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setSourceIPs(
            int index, ByteString value) {
        value.getClass();
        ensureSourceIPsIsMutable();
        sourceIPs_.set(index, value);
    }

    private void addSourceIPs(ByteString value) {
        value.getClass();
        ensureSourceIPsIsMutable();
        sourceIPs_.add(value);
    }

    private void addAllSourceIPs(
            Iterable<? extends ByteString> values) {
        ensureSourceIPsIsMutable();
        AbstractMessageLite.addAll(
                values, sourceIPs_);
    }

    private void clearSourceIPs() {
        sourceIPs_ = emptyProtobufList();
    }

    public static final int TARGETIPS_FIELD_NUMBER = 4;
    private Internal.ProtobufList<ByteString> targetIPs_;
    public List<ByteString> getTargetIPsList() {
        return targetIPs_;
    }
    public int getTargetIPsCount() {
        return targetIPs_.size();
    }
    public ByteString getTargetIPs(int index) {
        return targetIPs_.get(index);
    }
    private void ensureTargetIPsIsMutable() {
        Internal.ProtobufList<ByteString> tmp = targetIPs_;
        if (!tmp.isModifiable()) {
            targetIPs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setTargetIPs(
            int index, ByteString value) {
        value.getClass();
        ensureTargetIPsIsMutable();
        targetIPs_.set(index, value);
    }
    private void addTargetIPs(ByteString value) {
        value.getClass();
        ensureTargetIPsIsMutable();
        targetIPs_.add(value);
    }
    private void addAllTargetIPs(
            Iterable<? extends ByteString> values) {
        ensureTargetIPsIsMutable();
        AbstractMessageLite.addAll(
                values, targetIPs_);
    }
    private void clearTargetIPs() {
        targetIPs_ = emptyProtobufList();
    }

    public static final int SOURCEPORT_FIELD_NUMBER = 5;
    private int sourcePort_;

    @Override
    public int getSourcePort() {
        return sourcePort_;
    }

    private void setSourcePort(int value) {

        sourcePort_ = value;
    }
    private void clearSourcePort() {

        sourcePort_ = 0;
    }

    public static final int TARGETPORT_FIELD_NUMBER = 6;
    private int targetPort_;

    @Override
    public int getTargetPort() {
        return targetPort_;
    }

    private void setTargetPort(int value) {

        targetPort_ = value;
    }
    private void clearTargetPort() {

        targetPort_ = 0;
    }

    public static final int TARGETDOMAIN_FIELD_NUMBER = 7;
    private String targetDomain_;
    @Override
    public String getTargetDomain() {
        return targetDomain_;
    }
    @Override
    public ByteString
    getTargetDomainBytes() {
        return ByteString.copyFromUtf8(targetDomain_);
    }
    private void setTargetDomain(
            String value) {
        value.getClass();

        targetDomain_ = value;
    }
    private void clearTargetDomain() {

        targetDomain_ = getDefaultInstance().getTargetDomain();
    }
    private void setTargetDomainBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        targetDomain_ = value.toStringUtf8();
    }

    public static final int PROTOCOL_FIELD_NUMBER = 8;
    private String protocol_;
    @Override
    public String getProtocol() {
        return protocol_;
    }
    @Override
    public ByteString
    getProtocolBytes() {
        return ByteString.copyFromUtf8(protocol_);
    }
    private void setProtocol(
            String value) {
        value.getClass();

        protocol_ = value;
    }
    private void clearProtocol() {

        protocol_ = getDefaultInstance().getProtocol();
    }
    private void setProtocolBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        protocol_ = value.toStringUtf8();
    }

    public static final int USER_FIELD_NUMBER = 9;
    private String user_;
    @Override
    public String getUser() {
        return user_;
    }
    @Override
    public ByteString
    getUserBytes() {
        return ByteString.copyFromUtf8(user_);
    }
    private void setUser(String value) {
        value.getClass();

        user_ = value;
    }
    private void clearUser() {

        user_ = getDefaultInstance().getUser();
    }
    private void setUserBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        user_ = value.toStringUtf8();
    }

    public static final int ATTRIBUTES_FIELD_NUMBER = 10;
    private static final class AttributesDefaultEntryHolder {
        static final MapEntryLite<String, String> defaultEntry = MapEntryLite
                .<String, String>newDefaultInstance(
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.STRING,
                        "");
    }
    private MapFieldLite<String, String> attributes_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, String> internalGetAttributes() {
        return attributes_;
    }
    private MapFieldLite<String, String> internalGetMutableAttributes() {
        if (!attributes_.isMutable()) {
            attributes_ = attributes_.mutableCopy();
        }
        return attributes_;
    }
    @Override
    public int getAttributesCount() {
        return internalGetAttributes().size();
    }

    @Override
    public boolean containsAttributes(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        return internalGetAttributes().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, String> getAttributes() {
        return getAttributesMap();
    }

    @Override
    public Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(
                internalGetAttributes());
    }

    @Override
    public String getAttributesOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        String value = internalGetAttributes().get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String getAttributesOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        String value = internalGetAttributes().get(key);
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    private java.util.Map<String, String>
    getMutableAttributesMap() {
        return internalGetMutableAttributes();
    }

    public static final int OUTBOUNDGROUPTAGS_FIELD_NUMBER = 11;
    private Internal.ProtobufList<String> outboundGroupTags_;

    @Override
    public List<String> getOutboundGroupTagsList() {
        return outboundGroupTags_;
    }
    @Override
    public int getOutboundGroupTagsCount() {
        return outboundGroupTags_.size();
    }
    @Override
    public String getOutboundGroupTags(int index) {
        return outboundGroupTags_.get(index);
    }
    @Override
    public ByteString
    getOutboundGroupTagsBytes(int index) {
        return ByteString.copyFromUtf8(
                outboundGroupTags_.get(index));
    }
    private void ensureOutboundGroupTagsIsMutable() {
        Internal.ProtobufList<String> tmp = outboundGroupTags_;
        if (!tmp.isModifiable()) {
            outboundGroupTags_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    private void setOutboundGroupTags(
            int index, String value) {
        value.getClass();
        ensureOutboundGroupTagsIsMutable();
        outboundGroupTags_.set(index, value);
    }
    private void addOutboundGroupTags(
            String value) {
        value.getClass();
        ensureOutboundGroupTagsIsMutable();
        outboundGroupTags_.add(value);
    }
    private void addAllOutboundGroupTags(
            Iterable<String> values) {
        ensureOutboundGroupTagsIsMutable();
        AbstractMessageLite.addAll(
                values, outboundGroupTags_);
    }
    private void clearOutboundGroupTags() {
        outboundGroupTags_ = emptyProtobufList();
    }
    private void addOutboundGroupTagsBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        ensureOutboundGroupTagsIsMutable();
        outboundGroupTags_.add(value.toStringUtf8());
    }

    public static final int OUTBOUNDTAG_FIELD_NUMBER = 12;
    private String outboundTag_;

    @Override
    public String getOutboundTag() {
        return outboundTag_;
    }

    @Override
    public ByteString getOutboundTagBytes() {
        return ByteString.copyFromUtf8(outboundTag_);
    }

    private void setOutboundTag(
            String value) {
        value.getClass();

        outboundTag_ = value;
    }
    private void clearOutboundTag() {

        outboundTag_ = getDefaultInstance().getOutboundTag();
    }
    private void setOutboundTagBytes(ByteString value) {
        checkByteStringIsUtf8(value);

        outboundTag_ = value.toStringUtf8();
    }

    public static final int LOCALIPS_FIELD_NUMBER = 13;
    private Internal.ProtobufList<ByteString> localIPs_;

    @Override
    public List<ByteString> getLocalIPsList() {
        return localIPs_;
    }

    @Override
    public int getLocalIPsCount() {
        return localIPs_.size();
    }

    @Override
    public ByteString getLocalIPs(int index) {
        return localIPs_.get(index);
    }

    private void ensureLocalIPsIsMutable() {
        Internal.ProtobufList<ByteString> tmp = localIPs_;
        if (!tmp.isModifiable()) {
            localIPs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLocalIPs(
            int index, ByteString value) {
        value.getClass();
        ensureLocalIPsIsMutable();
        localIPs_.set(index, value);
    }

    private void addLocalIPs(ByteString value) {
        value.getClass();
        ensureLocalIPsIsMutable();
        localIPs_.add(value);
    }

    private void addAllLocalIPs(
            Iterable<? extends ByteString> values) {
        ensureLocalIPsIsMutable();
        AbstractMessageLite.addAll(
                values, localIPs_);
    }

    private void clearLocalIPs() {
        localIPs_ = emptyProtobufList();
    }

    public static final int LOCALPORT_FIELD_NUMBER = 14;
    private int localPort_;

    @Override
    public int getLocalPort() {
        return localPort_;
    }

    private void setLocalPort(int value) {

        localPort_ = value;
    }

    private void clearLocalPort() {

        localPort_ = 0;
    }

    public static final int VLESSROUTE_FIELD_NUMBER = 15;
    private int vlessRoute_;

    @Override
    public int getVlessRoute() {
        return vlessRoute_;
    }

    private void setVlessRoute(int value) {

        vlessRoute_ = value;
    }

    private void clearVlessRoute() {

        vlessRoute_ = 0;
    }

    public static RoutingContext parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoutingContext parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoutingContext parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoutingContext parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoutingContext parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RoutingContext parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoutingContext parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoutingContext parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoutingContext parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoutingContext parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoutingContext parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RoutingContext parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RoutingContext prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    RoutingContext, Builder> implements
            RoutingContextOrBuilder {
        // Construct using com.alrevex.app.router.command.RoutingContext.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getInboundTag() {
            return instance.getInboundTag();
        }
        @Override
        public ByteString
        getInboundTagBytes() {
            return instance.getInboundTagBytes();
        }
        public Builder setInboundTag(
                String value) {
            copyOnWrite();
            instance.setInboundTag(value);
            return this;
        }
        public Builder clearInboundTag() {
            copyOnWrite();
            instance.clearInboundTag();
            return this;
        }
        public Builder setInboundTagBytes(
                ByteString value) {
            copyOnWrite();
            instance.setInboundTagBytes(value);
            return this;
        }

        @Override
        public int getNetworkValue() {
            return instance.getNetworkValue();
        }

        public Builder setNetworkValue(int value) {
            copyOnWrite();
            instance.setNetworkValue(value);
            return this;
        }

        @Override
        public com.alrevex.common.net.Network getNetwork() {
            return instance.getNetwork();
        }

        public Builder setNetwork(com.alrevex.common.net.Network value) {
            copyOnWrite();
            instance.setNetwork(value);
            return this;
        }

        public Builder clearNetwork() {
            copyOnWrite();
            instance.clearNetwork();
            return this;
        }

        @Override
        public List<ByteString> getSourceIPsList() {
            return Collections.unmodifiableList(
                    instance.getSourceIPsList());
        }

        @Override
        public int getSourceIPsCount() {
            return instance.getSourceIPsCount();
        }
        @Override
        public ByteString getSourceIPs(int index) {
            return instance.getSourceIPs(index);
        }

        public Builder setSourceIPs(
                int index, ByteString value) {
            copyOnWrite();
            instance.setSourceIPs(index, value);
            return this;
        }

        public Builder addSourceIPs(ByteString value) {
            copyOnWrite();
            instance.addSourceIPs(value);
            return this;
        }

        public Builder addAllSourceIPs(
                Iterable<? extends ByteString> values) {
            copyOnWrite();
            instance.addAllSourceIPs(values);
            return this;
        }

        public Builder clearSourceIPs() {
            copyOnWrite();
            instance.clearSourceIPs();
            return this;
        }

        @Override
        public List<ByteString> getTargetIPsList() {
            return Collections.unmodifiableList(
                    instance.getTargetIPsList());
        }
        @Override
        public int getTargetIPsCount() {
            return instance.getTargetIPsCount();
        }
        @Override
        public ByteString getTargetIPs(int index) {
            return instance.getTargetIPs(index);
        }
        public Builder setTargetIPs(
                int index, ByteString value) {
            copyOnWrite();
            instance.setTargetIPs(index, value);
            return this;
        }
        public Builder addTargetIPs(ByteString value) {
            copyOnWrite();
            instance.addTargetIPs(value);
            return this;
        }
        public Builder addAllTargetIPs(
                Iterable<? extends ByteString> values) {
            copyOnWrite();
            instance.addAllTargetIPs(values);
            return this;
        }
        public Builder clearTargetIPs() {
            copyOnWrite();
            instance.clearTargetIPs();
            return this;
        }

        @Override
        public int getSourcePort() {
            return instance.getSourcePort();
        }
        public Builder setSourcePort(int value) {
            copyOnWrite();
            instance.setSourcePort(value);
            return this;
        }
        public Builder clearSourcePort() {
            copyOnWrite();
            instance.clearSourcePort();
            return this;
        }


        @Override
        public int getTargetPort() {
            return instance.getTargetPort();
        }
        public Builder setTargetPort(int value) {
            copyOnWrite();
            instance.setTargetPort(value);
            return this;
        }
        public Builder clearTargetPort() {
            copyOnWrite();
            instance.clearTargetPort();
            return this;
        }


        @Override
        public String getTargetDomain() {
            return instance.getTargetDomain();
        }
        @Override
        public ByteString
        getTargetDomainBytes() {
            return instance.getTargetDomainBytes();
        }
        public Builder setTargetDomain(
                String value) {
            copyOnWrite();
            instance.setTargetDomain(value);
            return this;
        }
        public Builder clearTargetDomain() {
            copyOnWrite();
            instance.clearTargetDomain();
            return this;
        }
        public Builder setTargetDomainBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTargetDomainBytes(value);
            return this;
        }


        @Override
        public String getProtocol() {
            return instance.getProtocol();
        }
        @Override
        public ByteString
        getProtocolBytes() {
            return instance.getProtocolBytes();
        }
        public Builder setProtocol(
                String value) {
            copyOnWrite();
            instance.setProtocol(value);
            return this;
        }
        public Builder clearProtocol() {
            copyOnWrite();
            instance.clearProtocol();
            return this;
        }
        public Builder setProtocolBytes(
                ByteString value) {
            copyOnWrite();
            instance.setProtocolBytes(value);
            return this;
        }


        @Override
        public String getUser() {
            return instance.getUser();
        }
        @Override
        public ByteString
        getUserBytes() {
            return instance.getUserBytes();
        }
        public Builder setUser(
                String value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }
        public Builder clearUser() {
            copyOnWrite();
            instance.clearUser();
            return this;
        }
        public Builder setUserBytes(
                ByteString value) {
            copyOnWrite();
            instance.setUserBytes(value);
            return this;
        }


        @Override
        public int getAttributesCount() {
            return instance.getAttributesMap().size();
        }

        @Override
        public boolean containsAttributes(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return instance.getAttributesMap().containsKey(key);
        }

        public Builder clearAttributes() {
            copyOnWrite();
            instance.getMutableAttributesMap().clear();
            return this;
        }

        public Builder removeAttributes(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            copyOnWrite();
            instance.getMutableAttributesMap().remove(key);
            return this;
        }
        @Override
        @Deprecated
        public Map<String, String> getAttributes() {
            return getAttributesMap();
        }
        @Override
        public Map<String, String> getAttributesMap() {
            return Collections.unmodifiableMap(
                    instance.getAttributesMap());
        }

        @Override
        public String getAttributesOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getAttributesMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getAttributesOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getAttributesMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putAttributes(
                String key,
                String value) {
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            instance.getMutableAttributesMap().put(key, value);
            return this;
        }
        public Builder putAllAttributes(
                Map<String, String> values) {
            copyOnWrite();
            instance.getMutableAttributesMap().putAll(values);
            return this;
        }
        @Override
        public List<String> getOutboundGroupTagsList() {
            return Collections.unmodifiableList(
                    instance.getOutboundGroupTagsList());
        }
        @Override
        public int getOutboundGroupTagsCount() {
            return instance.getOutboundGroupTagsCount();
        }
        @Override
        public String getOutboundGroupTags(int index) {
            return instance.getOutboundGroupTags(index);
        }
        @Override
        public ByteString
        getOutboundGroupTagsBytes(int index) {
            return instance.getOutboundGroupTagsBytes(index);
        }
        public Builder setOutboundGroupTags(
                int index, String value) {
            copyOnWrite();
            instance.setOutboundGroupTags(index, value);
            return this;
        }
        public Builder addOutboundGroupTags(
                String value) {
            copyOnWrite();
            instance.addOutboundGroupTags(value);
            return this;
        }
        public Builder addAllOutboundGroupTags(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllOutboundGroupTags(values);
            return this;
        }
        public Builder clearOutboundGroupTags() {
            copyOnWrite();
            instance.clearOutboundGroupTags();
            return this;
        }
        public Builder addOutboundGroupTagsBytes(
                ByteString value) {
            copyOnWrite();
            instance.addOutboundGroupTagsBytes(value);
            return this;
        }


        @Override
        public String getOutboundTag() {
            return instance.getOutboundTag();
        }
        @Override
        public ByteString
        getOutboundTagBytes() {
            return instance.getOutboundTagBytes();
        }
        public Builder setOutboundTag(
                String value) {
            copyOnWrite();
            instance.setOutboundTag(value);
            return this;
        }
        public Builder clearOutboundTag() {
            copyOnWrite();
            instance.clearOutboundTag();
            return this;
        }
        public Builder setOutboundTagBytes(
                ByteString value) {
            copyOnWrite();
            instance.setOutboundTagBytes(value);
            return this;
        }

        @Override
        public List<ByteString> getLocalIPsList() {
            return Collections.unmodifiableList(
                    instance.getLocalIPsList());
        }
        @Override
        public int getLocalIPsCount() {
            return instance.getLocalIPsCount();
        }
        @Override
        public ByteString getLocalIPs(int index) {
            return instance.getLocalIPs(index);
        }
        public Builder setLocalIPs(
                int index, ByteString value) {
            copyOnWrite();
            instance.setLocalIPs(index, value);
            return this;
        }
        public Builder addLocalIPs(ByteString value) {
            copyOnWrite();
            instance.addLocalIPs(value);
            return this;
        }
        public Builder addAllLocalIPs(
                Iterable<? extends ByteString> values) {
            copyOnWrite();
            instance.addAllLocalIPs(values);
            return this;
        }
        public Builder clearLocalIPs() {
            copyOnWrite();
            instance.clearLocalIPs();
            return this;
        }


        @Override
        public int getLocalPort() {
            return instance.getLocalPort();
        }
        public Builder setLocalPort(int value) {
            copyOnWrite();
            instance.setLocalPort(value);
            return this;
        }
        public Builder clearLocalPort() {
            copyOnWrite();
            instance.clearLocalPort();
            return this;
        }


        @Override
        public int getVlessRoute() {
            return instance.getVlessRoute();
        }
        public Builder setVlessRoute(int value) {
            copyOnWrite();
            instance.setVlessRoute(value);
            return this;
        }
        public Builder clearVlessRoute() {
            copyOnWrite();
            instance.clearVlessRoute();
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
                return new RoutingContext();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "inboundTag_",
                        "network_",
                        "sourceIPs_",
                        "targetIPs_",
                        "sourcePort_",
                        "targetPort_",
                        "targetDomain_",
                        "protocol_",
                        "user_",
                        "attributes_",
                        AttributesDefaultEntryHolder.defaultEntry,
                        "outboundGroupTags_",
                        "outboundTag_",
                        "localIPs_",
                        "localPort_",
                        "vlessRoute_",
                };
                String info =
                        "\u0000\u000f\u0000\u0000\u0001\u000f\u000f\u0001\u0004\u0000\u0001\u0208\u0002\f" +
                                "\u0003\u001c\u0004\u001c\u0005\u000b\u0006\u000b\u0007\u0208\b\u0208\t\u0208\n" +
                                "2\u000b\u021a\f\u0208\r\u001c\u000e\u000b\u000f\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoutingContext> parser = PARSER;
                if (parser == null) {
                    synchronized (RoutingContext.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RoutingContext>(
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


    private static final RoutingContext DEFAULT_INSTANCE;
    static {
        RoutingContext defaultInstance = new RoutingContext();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                RoutingContext.class, defaultInstance);
    }

    public static RoutingContext getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoutingContext> PARSER;

    public static com.google.protobuf.Parser<RoutingContext> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

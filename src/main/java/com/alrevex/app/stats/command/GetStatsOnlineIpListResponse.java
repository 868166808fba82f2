package com.alrevex.app.stats.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class GetStatsOnlineIpListResponse extends
        GeneratedMessageLite<
                GetStatsOnlineIpListResponse, GetStatsOnlineIpListResponse.Builder> implements
        GetStatsOnlineIpListResponseOrBuilder {
    private GetStatsOnlineIpListResponse() {
        ips_ = MapFieldLite.emptyMapField();
        name_ = "";
    }

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    @java.lang.Override
    public String getName() {
        return name_;
    }

    /**
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    @java.lang.Override
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }

    /**
     * <code>string name = 1;</code>
     *
     * @param value The name to set.
     */
    private void setName(
            String value) {
        Objects.requireNonNull(value);

        name_ = value;
    }

    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }

    /**
     * <code>string name = 1;</code>
     *
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();

    }

    public static final int IPS_FIELD_NUMBER = 2;
    private static final class IpsDefaultEntryHolder {
        static final MapEntryLite<String, Long> defaultEntry =
                MapEntryLite
                        .<String, Long>newDefaultInstance(
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                0L);
    }
    private MapFieldLite<String, Long> ips_;

    private MapFieldLite<String, Long> internalGetIps() {
        return ips_;
    }

    private MapFieldLite<String, Long> internalGetMutableIps() {
        if (!ips_.isMutable()) {
            ips_ = ips_.mutableCopy();
        }
        return ips_;
    }
    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    @java.lang.Override

    public int getIpsCount() {
        return internalGetIps().size();
    }
    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    @java.lang.Override

    public boolean containsIps(
            String key) {
        Objects.requireNonNull(key);
        return internalGetIps().containsKey(key);
    }
    /**
     * Use {@link #getIpsMap()} instead.
     */
    @java.lang.Override
    @java.lang.Deprecated
    public Map<String, Long> getIps() {
        return getIpsMap();
    }
    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    @java.lang.Override

    public Map<String, Long> getIpsMap() {
        return Collections.unmodifiableMap(
                internalGetIps());
    }
    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    @java.lang.Override

    public long getIpsOrDefault(
            String key,
            long defaultValue) {
        Objects.requireNonNull(key);

        Long value = internalGetIps().get(key);
        if (value != null) {
            return value;
        }
        return defaultValue;
    }
    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    @java.lang.Override

    public long getIpsOrThrow(
            String key) {
        Objects.requireNonNull(key);

        Long value = internalGetIps().get(key);
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }


    private Map<String, Long>
    getMutableIpsMap() {
        return internalGetMutableIps();
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetStatsOnlineIpListResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetStatsOnlineIpListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetStatsOnlineIpListResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetStatsOnlineIpListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetStatsOnlineIpListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetStatsOnlineIpListResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetStatsOnlineIpListResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetStatsOnlineIpListResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetStatsOnlineIpListResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "name_",
                        "ips_",
                        IpsDefaultEntryHolder.defaultEntry,
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0001\u0000\u0000\u0001\u0208\u0002" +
                                "2";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }

            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetStatsOnlineIpListResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetStatsOnlineIpListResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetStatsOnlineIpListResponse>(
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


    private static final GetStatsOnlineIpListResponse DEFAULT_INSTANCE;
    static {
        GetStatsOnlineIpListResponse defaultInstance = new GetStatsOnlineIpListResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetStatsOnlineIpListResponse.class, defaultInstance);
    }

    public static GetStatsOnlineIpListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetStatsOnlineIpListResponse> PARSER;

    public static Parser<GetStatsOnlineIpListResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetStatsOnlineIpListResponse, Builder> implements
            GetStatsOnlineIpListResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string name = 1;</code>
         *
         * @return The name.
         */
        @java.lang.Override
        public String getName() {
            return instance.getName();
        }

        /**
         * <code>string name = 1;</code>
         *
         * @return The bytes for name.
         */
        @java.lang.Override
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        /**
         * <code>string name = 1;</code>
         *
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>string name = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        /**
         * <code>string name = 1;</code>
         *
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }


        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */
        @java.lang.Override

        public int getIpsCount() {
            return instance.getIpsMap().size();
        }

        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */
        @java.lang.Override

        public boolean containsIps(
                String key) {
            Objects.requireNonNull(key);

            return instance.getIpsMap().containsKey(key);
        }

        public Builder clearIps() {
            copyOnWrite();
            instance.getMutableIpsMap().clear();
            return this;
        }

        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */

        public Builder removeIps(
                String key) {
            Objects.requireNonNull(key);

            copyOnWrite();
            instance.getMutableIpsMap().remove(key);
            return this;
        }

        /**
         * Use {@link #getIpsMap()} instead.
         */
        @java.lang.Override
        @java.lang.Deprecated
        public Map<String, Long> getIps() {
            return getIpsMap();
        }

        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */
        @java.lang.Override

        public Map<String, Long> getIpsMap() {
            return Collections.unmodifiableMap(
                    instance.getIpsMap());
        }

        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */
        @java.lang.Override

        public long getIpsOrDefault(
                String key,
                long defaultValue) {
            Objects.requireNonNull(key);

            Map<String, Long> map = instance.getIpsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, int64&gt; ips = 2;</code>
         */
        @java.lang.Override

        public long getIpsOrThrow(
                String key) {
            Objects.requireNonNull(key);

            Map<String, Long> map = instance.getIpsMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putIps(
                String key,
                long value) {
            Objects.requireNonNull(key);

            copyOnWrite();
            instance.getMutableIpsMap().put(key, value);
            return this;
        }

        public Builder putAllIps(
                Map<String, Long> values) {
            copyOnWrite();
            instance.getMutableIpsMap().putAll(values);
            return this;
        }
    }
}

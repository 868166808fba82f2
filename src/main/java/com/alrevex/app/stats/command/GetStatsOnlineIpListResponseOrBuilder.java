package com.alrevex.app.stats.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

/**
 * Read accessors shared by the response and its Builder. An unset name reads as an empty string;
 * map lookups reject null keys, getIpsOrThrow throws IllegalArgumentException for an absent key,
 * and getIpsMap cannot be modified.
 */
public interface GetStatsOnlineIpListResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    String getName();

    /**
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    int getIpsCount();

    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    boolean containsIps(
            String key);

    /**
     * Use {@link #getIpsMap()} instead.
     */
    @java.lang.Deprecated
    Map<String, Long>
    getIps();

    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */
    Map<String, Long>
    getIpsMap();

    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */

    long getIpsOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; ips = 2;</code>
     */

    long getIpsOrThrow(
            String key);
}

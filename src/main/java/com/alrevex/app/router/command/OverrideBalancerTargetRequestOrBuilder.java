package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by message and Builder; unset fields read as empty strings, and Bytes getters
 * encode UTF-8 anew per call.
 */
public interface OverrideBalancerTargetRequestOrBuilder extends MessageLiteOrBuilder {
    /**
     * <code>string balancerTag = 1;</code>
     */
    String getBalancerTag();
    /**
     * <code>string balancerTag = 1;</code>
     */
    ByteString
    getBalancerTagBytes();

    /**
     * <code>string target = 2;</code>
     */
    String getTarget();
    /**
     * <code>string target = 2;</code>
     */
    ByteString
    getTargetBytes();
}

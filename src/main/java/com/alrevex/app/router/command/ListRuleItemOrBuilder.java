package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both strings default to empty; each Bytes getter encodes a fresh UTF-8 copy per call.
 */
public interface ListRuleItemOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string tag = 1;</code>
     */
    String getTag();

    /**
     * <code>string tag = 1;</code>
     */
    ByteString
    getTagBytes();

    /**
     * <code>string ruleTag = 2;</code>
     */
    String getRuleTag();

    /**
     * <code>string ruleTag = 2;</code>
     */
    ByteString
    getRuleTagBytes();
}

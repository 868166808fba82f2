package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;
import com.alrevex.common.serial.TypedMessage;

/**
 * Read view shared by message and builder; getConfig returns a default when unset, so check
 * hasConfig.
 */
public interface AddRuleRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>TypedMessage config = 1;</code>
     */
    boolean hasConfig();

    /**
     * <code>TypedMessage config = 1;</code>
     */
    TypedMessage getConfig();

    /**
     * <code>bool shouldAppend = 2;</code>
     *
     * @return The shouldAppend.
     */
    boolean getShouldAppend();
}

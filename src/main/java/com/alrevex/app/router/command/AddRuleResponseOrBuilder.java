/*
 * Shared read view implemented by AddRuleResponse and its Builder; it adds no fields.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty, matching a response message with no fields.
 */
public interface AddRuleResponseOrBuilder extends
        MessageLiteOrBuilder {
}

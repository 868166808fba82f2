/*
 * Read view for the field-less response message and its builder.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoveRuleResponseOrBuilder extends MessageLiteOrBuilder {
}

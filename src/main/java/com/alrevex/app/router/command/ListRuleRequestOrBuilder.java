/*
 * Empty accessor interface shared by the field-less request and its builder.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ListRuleRequestOrBuilder extends
        MessageLiteOrBuilder {
}

/*
 * Common read-only type for Config and its Builder, adding nothing to MessageLiteOrBuilder.
 */
package com.alrevex.app.stats.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ConfigOrBuilder extends
        MessageLiteOrBuilder {
}

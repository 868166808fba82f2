/*
 * Read-only accessors for the rule tag, as text or as UTF-8 bytes.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RemoveRuleRequestOrBuilder extends MessageLiteOrBuilder {
    String getRuleTag();

    ByteString getRuleTagBytes();
}

/*
 * Read access to the target text, implemented by both OverrideInfo and its Builder.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface OverrideInfoOrBuilder extends MessageLiteOrBuilder {
    String getTarget();

    /**
     * OverrideInfo builds this as a new UTF-8 copy of getTarget on every call.
     */
    ByteString getTargetBytes();
}

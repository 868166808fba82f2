/*
 * Read-only access to a list of tag strings: one tag by index, its bytes, the count, or the whole
 * list.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PrincipleTargetInfoOrBuilder extends MessageLiteOrBuilder {
    String getTag(int i);

    ByteString getTagBytes(int i);

    int getTagCount();

    List<String> getTagList();
}

/*
 * Declares read access to a repeated list of selector strings: the whole list, its count, one
 * entry by index, or that entry as bytes.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface SubscribeRoutingStatsRequestOrBuilder extends
        MessageLiteOrBuilder {

    List<String>
    getFieldSelectorsList();

    int getFieldSelectorsCount();

    String getFieldSelectors(int index);

    ByteString
    getFieldSelectorsBytes(int index);
}

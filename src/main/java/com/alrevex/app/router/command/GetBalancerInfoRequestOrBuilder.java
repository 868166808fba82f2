/*
 * Tag accessors for the request and its Builder; the bytes form is the tag encoded as UTF-8.
 */
package com.alrevex.app.router.command;

public interface GetBalancerInfoRequestOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{
    String getTag();

    com.google.protobuf.ByteString getTagBytes();
}

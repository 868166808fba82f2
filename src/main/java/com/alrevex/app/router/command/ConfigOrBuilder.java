/*
 * Empty accessor view that Config and its Builder both implement.
 */
package com.alrevex.app.router.command;

public interface ConfigOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {

}

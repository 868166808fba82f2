/*
 * Shared read-only view of OverrideBalancerTargetResponse and its Builder, which declares no
 * fields.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface OverrideBalancerTargetResponseOrBuilder extends MessageLiteOrBuilder {
}

/*
 * Read-only accessors that BalancerMsg and its Builder both implement.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface BalancerMsgOrBuilder extends MessageLiteOrBuilder{
    /**
     * Set or merge turns this bit on, clear turns it off; when unset, getOverride returns the
     * default instance rather than null.
     */
    boolean hasOverride();
    OverrideInfo getOverride();

    boolean hasPrincipleTarget();
    PrincipleTargetInfo getPrincipleTarget();
}

/*
 * Read-only accessors implemented by both the response message and its builder, exposing the
 * optional balancer field.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetBalancerInfoResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    boolean hasBalancer();

    /**
     * <code>BalancerMsg balancer = 1;</code>
     */
    BalancerMsg getBalancer();
}

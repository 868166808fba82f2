package com.alrevex.app.router.command;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by both TestRouteRequest and its Builder, so reads work on either. Check
 * hasRoutingContext before relying on getRoutingContext, which returns the default instance when
 * the field is unset.
 */
public interface TestRouteRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    boolean hasRoutingContext();

    /**
     * <code>RoutingContext routingContext = 1;</code>
     */
    RoutingContext getRoutingContext();

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    List<String>
    getFieldSelectorsList();

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    int getFieldSelectorsCount();

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    String getFieldSelectors(int index);

    /**
     * <code>repeated string fieldSelectors = 2;</code>
     */
    ByteString
    getFieldSelectorsBytes(int index);

    /**
     * <code>bool publishResult = 3;</code>
     */
    boolean getPublishResult();
}

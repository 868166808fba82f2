package com.alrevex.app.router.command;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view of rules shared by message and Builder; an unset list reads as empty, not null.
 */
public interface ListRuleResponseOrBuilder extends MessageLiteOrBuilder {
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    List<ListRuleItem> getRulesList();
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    int getRulesCount();
    /**
     * <code>repeated .xray.app.router.command.ListRuleItem rules = 1;</code>
     */
    ListRuleItem getRules(int index);
}

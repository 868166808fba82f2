package com.alrevex.proxy.trojan;

/**
 * Read view shared by ServerConfig and its Builder, so callers can take either; the Builder's
 * lists are unmodifiable views, and an out-of-range index throws.
 */
public interface ServerConfigOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  java.util.List<com.alrevex.common.protocol.User> 
      getUsersList();
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  com.alrevex.common.protocol.User getUsers(int index);
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  int getUsersCount();

  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  java.util.List<Fallback> 
      getFallbacksList();
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  Fallback getFallbacks(int index);
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  int getFallbacksCount();
}

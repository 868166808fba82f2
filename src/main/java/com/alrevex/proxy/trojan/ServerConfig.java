package com.alrevex.proxy.trojan;

/**
 * Protobuf type {@code com.alrevex.proxy.trojan.ServerConfig}
 */
public final class ServerConfig extends
    com.google.protobuf.GeneratedMessageLite<
        ServerConfig, ServerConfig.Builder> implements
    ServerConfigOrBuilder {
  private ServerConfig() {
    users_ = emptyProtobufList();
    fallbacks_ = emptyProtobufList();
  }
  public static final int USERS_FIELD_NUMBER = 1;
  private com.google.protobuf.Internal.ProtobufList<com.alrevex.common.protocol.User> users_;
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  public java.util.List<com.alrevex.common.protocol.User> getUsersList() {
    return users_;
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  public java.util.List<? extends com.alrevex.common.protocol.UserOrBuilder> 
      getUsersOrBuilderList() {
    return users_;
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  public int getUsersCount() {
    return users_.size();
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  public com.alrevex.common.protocol.User getUsers(int index) {
    return users_.get(index);
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  public com.alrevex.common.protocol.UserOrBuilder getUsersOrBuilder(
      int index) {
    return users_.get(index);
  }
  private void ensureUsersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<com.alrevex.common.protocol.User> tmp = users_;
    if (!tmp.isModifiable()) {
      users_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void setUsers(
      int index, com.alrevex.common.protocol.User value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.set(index, value);
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void addUsers(com.alrevex.common.protocol.User value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.add(value);
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void addUsers(
      int index, com.alrevex.common.protocol.User value) {
    value.getClass();
  ensureUsersIsMutable();
    users_.add(index, value);
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void addAllUsers(
      java.lang.Iterable<? extends com.alrevex.common.protocol.User> values) {
    ensureUsersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, users_);
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void clearUsers() {
    users_ = emptyProtobufList();
  }
  /**
   * <code>repeated .xray.common.protocol.User users = 1;</code>
   */
  private void removeUsers(int index) {
    ensureUsersIsMutable();
    users_.remove(index);
  }

  public static final int FALLBACKS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<Fallback> fallbacks_;
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  public java.util.List<Fallback> getFallbacksList() {
    return fallbacks_;
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  public java.util.List<? extends FallbackOrBuilder> 
      getFallbacksOrBuilderList() {
    return fallbacks_;
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  public int getFallbacksCount() {
    return fallbacks_.size();
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  public Fallback getFallbacks(int index) {
    return fallbacks_.get(index);
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  public FallbackOrBuilder getFallbacksOrBuilder(
      int index) {
    return fallbacks_.get(index);
  }
  private void ensureFallbacksIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Fallback> tmp = fallbacks_;
    if (!tmp.isModifiable()) {
      fallbacks_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void setFallbacks(
      int index, Fallback value) {
    value.getClass();
  ensureFallbacksIsMutable();
    fallbacks_.set(index, value);
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void addFallbacks(Fallback value) {
    value.getClass();
  ensureFallbacksIsMutable();
    fallbacks_.add(value);
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void addFallbacks(
      int index, Fallback value) {
    value.getClass();
  ensureFallbacksIsMutable();
    fallbacks_.add(index, value);
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void addAllFallbacks(
      java.lang.Iterable<? extends Fallback> values) {
    ensureFallbacksIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, fallbacks_);
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void clearFallbacks() {
    fallbacks_ = emptyProtobufList();
  }
  /**
   * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
   */
  private void removeFallbacks(int index) {
    ensureFallbacksIsMutable();
    fallbacks_.remove(index);
  }

  public static ServerConfig parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfig parseFrom(
      java.nio.ByteBuffer data, 
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ServerConfig parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ServerConfig parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServerConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServerConfig parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ServerConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ServerConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ServerConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ServerConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code com.alrevex.proxy.trojan.ServerConfig}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        ServerConfig, Builder> implements
      ServerConfigOrBuilder {
    // Construct using com.alrevex.proxy.trojan.ServerConfig.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public java.util.List<com.alrevex.common.protocol.User> getUsersList() {
      return java.util.Collections.unmodifiableList(
          instance.getUsersList());
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public int getUsersCount() {
      return instance.getUsersCount();
    }/**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public com.alrevex.common.protocol.User getUsers(int index) {
      return instance.getUsers(index);
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder setUsers(
        int index, com.alrevex.common.protocol.User value) {
      copyOnWrite();
      instance.setUsers(index, value);
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder setUsers(
        int index, com.alrevex.common.protocol.User.Builder builderForValue) {
      copyOnWrite();
      instance.setUsers(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder addUsers(com.alrevex.common.protocol.User value) {
      copyOnWrite();
      instance.addUsers(value);
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder addUsers(
        int index, com.alrevex.common.protocol.User value) {
      copyOnWrite();
      instance.addUsers(index, value);
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder addUsers(
        com.alrevex.common.protocol.User.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder addUsers(
        int index, com.alrevex.common.protocol.User.Builder builderForValue) {
      copyOnWrite();
      instance.addUsers(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder addAllUsers(
        java.lang.Iterable<? extends com.alrevex.common.protocol.User> values) {
      copyOnWrite();
      instance.addAllUsers(values);
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder clearUsers() {
      copyOnWrite();
      instance.clearUsers();
      return this;
    }
    /**
     * <code>repeated .xray.common.protocol.User users = 1;</code>
     */
    public Builder removeUsers(int index) {
      copyOnWrite();
      instance.removeUsers(index);
      return this;
    }

    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public java.util.List<Fallback> getFallbacksList() {
      return java.util.Collections.unmodifiableList(
          instance.getFallbacksList());
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public int getFallbacksCount() {
      return instance.getFallbacksCount();
    }/**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Fallback getFallbacks(int index) {
      return instance.getFallbacks(index);
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder setFallbacks(
        int index, Fallback value) {
      copyOnWrite();
      instance.setFallbacks(index, value);
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder setFallbacks(
        int index, Fallback.Builder builderForValue) {
      copyOnWrite();
      instance.setFallbacks(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder addFallbacks(Fallback value) {
      copyOnWrite();
      instance.addFallbacks(value);
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder addFallbacks(
        int index, Fallback value) {
      copyOnWrite();
      instance.addFallbacks(index, value);
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder addFallbacks(
        Fallback.Builder builderForValue) {
      copyOnWrite();
      instance.addFallbacks(builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder addFallbacks(
        int index, Fallback.Builder builderForValue) {
      copyOnWrite();
      instance.addFallbacks(index,
          builderForValue.build());
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder addAllFallbacks(
        java.lang.Iterable<? extends Fallback> values) {
      copyOnWrite();
      instance.addAllFallbacks(values);
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder clearFallbacks() {
      copyOnWrite();
      instance.clearFallbacks();
      return this;
    }
    /**
     * <code>repeated .xray.proxy.trojan.Fallback fallbacks = 2;</code>
     */
    public Builder removeFallbacks(int index) {
      copyOnWrite();
      instance.removeFallbacks(index);
      return this;
    }

  }
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ServerConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "users_",
            com.alrevex.common.protocol.User.class,
            "fallbacks_",
            Fallback.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002\u001b" +
              "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<ServerConfig> parser = PARSER;
        if (parser == null) {
          synchronized (ServerConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ServerConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    }
    throw new NullPointerException();
  }


  private static final ServerConfig DEFAULT_INSTANCE;
  static {
    ServerConfig defaultInstance = new ServerConfig();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      ServerConfig.class, defaultInstance);
  }

  public static ServerConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ServerConfig> PARSER;

  public static com.google.protobuf.Parser<ServerConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

package com.alrevex.proxy.trojan;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read view shared by Account and its Builder; password bytes are the password's UTF-8 encoding.
 */
public interface AccountOrBuilder extends MessageLiteOrBuilder {

    /**
     * @return The password.
     */
    String getPassword();
    /**
     * @return The bytes for password.
     */
    ByteString getPasswordBytes();
}

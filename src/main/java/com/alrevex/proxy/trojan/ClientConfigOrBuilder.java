package com.alrevex.proxy.trojan;

import com.google.protobuf.MessageLiteOrBuilder;
import com.alrevex.common.protocol.ServerEndpoint;

/**
 * getServer never returns null; when unset it returns the default endpoint, so check hasServer.
 */
public interface ClientConfigOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * @return Whether the server field is set.
     */
    boolean hasServer();
    /**
     * @return The server.
     */
    ServerEndpoint getServer();
}

/*
 * Holder with no instances; registerAllExtensions adds nothing, since no extensions are defined
 * here.
 */
package com.alrevex.app.router.command;

import com.google.protobuf.ExtensionRegistryLite;

public final class RoutingServiceOuterClass {
    private RoutingServiceOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }
}

/*
 * Entry point for loading subscriptions: each loader call passes the source to
 * JCSubscribeLoader.build and returns its builder.
 */
package pro.jc.core.subscribe

import pro.jc.core.subscribe.loader.JCSubscribeLoader

class JCProxySubscribeManager(
    private val subscribePlatform: JCSubscribePlatform
) {

    fun loader(source: JCSubscribeLoaderSource): JCSubscribeLoader.SubscribeLoaderSourceBuilder {
        return JCSubscribeLoader.build(source)
    }
}

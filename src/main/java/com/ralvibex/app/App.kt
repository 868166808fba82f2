/*
 * Application entry point. It initialises MMKV storage and logging, starts the Koin container with
 * appModule, and then initialises the two proxy managers resolved from Koin's root scope.
 */
package com.ralvibex.app

import android.app.Application
import com.ralvibex.app.koin.appModule
import com.ralvibex.app.log.AppLogging
import com.tencent.mmkv.MMKV
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import pro.jc.proxy.AppProxyManager
import pro.jc.proxy.ProxyManager

class App : Application() {
    /**
     * scopeRegistry is marked as Koin internal API, so this opt-in is needed to read the root
     * scope.
     */
    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        AppLogging.init(this)

        // Koin 依赖注入启动
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(appModule)
        }

        // 初始化代理层
        getKoin().scopeRegistry.rootScope.get<ProxyManager>().initialize()
        getKoin().scopeRegistry.rootScope.get<AppProxyManager>().initialize()
    }
}

/*
 * Finds proxy core implementations at runtime and hands them out behind a wrapper. On first use,
 * each JCProxyCorePlatform entry's class name is loaded by reflection and its Kotlin object
 * INSTANCE is read. Entries that fail to load are dropped, and the Empty core is appended last.
 * getJCProxyCore picks one core and wraps it, so initialize also sets up StorageManager.
 */
package pro.jc.core.proxy.internal

import android.content.Context
import kotlinx.coroutines.flow.StateFlow
import pro.jc.core.JCProxyCore
import pro.jc.core.JCProxyCorePlatform
import pro.jc.core.config.IJCConfigManager
import pro.jc.core.config.JCConfigManager
import pro.jc.core.proxy.action.JCProxyStartAction
import pro.jc.core.proxy.model.state.JCConnectState
import pro.jc.core.proxy.model.state.JCCoreStats
import pro.jc.core.proxy.model.state.JCMeasuresState
import pro.jc.core.proxy.model.state.JCRoutingState
import pro.jc.core.proxy.route.JCRoutingMode
import pro.jc.core.storage.StorageManager

/**
 * 加载具体实现类
 */
internal object JCProxyCoreFactory {

    /**
     * 获取指定的核心实现
     * @param platform 指定的核心实现枚举
     * @return JCProxyCore 核心实现接口
     * @throws ClassNotFoundException 如果指定的实现类不存在或无法加载
     */
    internal fun getJCProxyCore(platform: JCProxyCorePlatform?=null): JCProxyCore {
        // With no platform, the first loaded core in enum order is used. For example, if no class
        // loads, allImpl holds only the Empty pair and EmptyJCProxyCore is chosen. A platform
        // whose class failed to load gives null.
        val core = if(platform != null) allImpl.find { it.first == platform }?.second else allImpl.firstOrNull()?.second
        // A null core surfaces as ClassNotFoundException.
        return wrapper(core) ?: throw ClassNotFoundException("There are no specific implementation classes!")
    }

    /**
     * These cores are not wrapped, so their initialize skips StorageManager.
     */
    internal fun getJCProxyCores(): List<JCProxyCore> = allImpl.map { it.second }

    /**
     * 为JCProxyCoreWrapper 包装器添加核心
     * @param core 实际的核心实现
     * @return JCProxyCoreWrapper 包装器实例
     */
    private fun wrapper(core: JCProxyCore?): JCProxyCore? {
        if(core == null) return null
        return JCProxyCoreWrapper(core = core)
    }

    /**
     * 包装实际的核心实现
     * @param core 实际的核心实现
     */
    class JCProxyCoreWrapper(
        private val core: JCProxyCore
    ): JCProxyCore {

        override val platform: JCProxyCorePlatform get() = core.platform
        override val connectState: StateFlow<JCConnectState> get() = core.connectState
        override val coreState: StateFlow<JCCoreStats> get() = core.coreState
        override val measuresState: StateFlow<JCMeasuresState> get() = core.measuresState
        override val routingState: StateFlow<JCRoutingState> get() = core.routingState

        /**
         * 初始化文件
         */
        override fun initialize(context: Context) {
            // Runs before the core's initialize, so storage is ready by the time the core starts.
            StorageManager.initialize(context)
            core.initialize(context)
        }
        override fun configManager(): IJCConfigManager = JCConfigManager
        override fun coreStats(enable: Boolean) = core.coreStats(enable)
        override fun measures(cids: List<String>, uids: List<String>) = core.measures(cids, uids)
        override fun routingModel(mode: JCRoutingMode) = core.routingModel(mode)
        override fun start(context: Context, action: JCProxyStartAction) = core.start(context, action)
        override fun stop(context: Context) = core.stop(context)
    }

    /**
     * Built once on first access and shared by all later calls.
     */
    private val allImpl: List<Pair<JCProxyCorePlatform, JCProxyCore>> by lazy { loadAll() }

    /**
     * 加载所有的实现类
     */
    private fun loadAll(): List<Pair<JCProxyCorePlatform, JCProxyCore>> = JCProxyCorePlatform.entries.mapNotNull {
        val core = loadKotlinObject<JCProxyCore>(it.clazz)
        if(core != null) Pair(it, core) else null
    } + listOf(JCProxyCorePlatform.Empty to EmptyJCProxyCore)

    /**
     * 读取Kotlin 对象
     */
    private fun <T> loadKotlinObject(className: String): T? {
        return runCatching {
            val clazz = loadClass(className)
            // A Kotlin object exposes its singleton through a static INSTANCE field, so it is read
            // with a null receiver. Any failure yields null, and that platform is skipped.
            val field = clazz?.getField("INSTANCE")
            field?.get(null)
        }.getOrNull() as T?
    }

    private fun loadClass(className: String): Class<*>? {
        return runCatching {
            Class.forName(className)
        }.getOrNull()
    }
}

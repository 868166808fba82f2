/*
 * Runs one VPN session on top of a VpnService. onStartVPN first releases anything left from an
 * earlier session, then works on an IO coroutine: it binds the process to the active network,
 * starts an XrayController, waits for a local SOCKS5 port to answer, establishes the TUN interface
 * and hands its descriptor to TProxyService. Every state change goes out through updateState as
 * Connecting, Connected or DisConnect. The fields xrayController, tProxyService, serviceFd and
 * startJob hold the live session, and stopService and onStartVPN null them after release so the
 * next start begins clean.
 */
package pro.jc.core.origin.service

import android.app.Service
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.ProxyInfo
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import pro.jc.core.log.JCLog
import pro.jc.core.origin.manager.OriginVPNConfigManager
import pro.jc.core.origin.model.VpnServiceConfig
import pro.jc.core.proxy.exception.ProxyException
import pro.jc.core.proxy.model.state.ConnectState
import pro.jc.core.proxy.model.state.JCConnectState
import java.net.InetSocketAddress
import java.net.Socket

/**
 * 1. VpnBuilder 配置 VPN 隧道
 *    ├── 设置 MTU、IP 地址
 *    ├── 设置 DNS 服务器
 *    ├── 配置路由规则
 *    └── 设置 Per-App VPN（可选）
 *
 * 2. 建立 TUN 设备
 *    └── VpnBuilder.establish() → VPN 接口
 *
 * 3. 获取 fd
 *    └── ParcelFileDescriptor.fd
 *
 * 4. 传递给 Native
 *    └── JNI 接口 → 调用 Native 方法
 */
class JCProxyOriginVPN(
    private val onConnectState: (JCConnectState) -> Unit
) {
    /**
     * Set only by startTunSocket, which runs after the interface exists; it is null whenever no
     * tunnel has been started.
     */
    private var tProxyService: TProxyService? = null
    private var xrayController: XrayController? = null

    /**
     * Holds the interface returned by establish(). It is closed in stopService and again at the
     * top of onStartVPN.
     */
    private var serviceFd: ParcelFileDescriptor? = null

    /**
     * The body's steps are plain blocking calls, so cancelling this job takes effect only at the
     * ensureActive check after the SOCKS wait.
     */
    private var startJob: Job? = null

    /**
     * SupervisorJob keeps one failed start from cancelling the scope, so later launches still run.
     * Dispatchers.IO suits the sleeps and socket probes in the body.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun updateState(state: JCConnectState) {
        onConnectState(state)
    }

    fun onMeasureVPN(service: VpnService, uid: String) {

    }

    fun onStartVPN(service: VpnService, uid: String) {
        startJob?.cancel()
        // A core, tunnel and interface left from an earlier start are released before reuse.
        runCatching { xrayController?.stop() }
        xrayController = null
        runCatching { tProxyService?.stopTun() }
        tProxyService = null
        runCatching { serviceFd?.close() }
        serviceFd = null
        // Order matters here. The process is bound to the physical network before the core starts,
        // and the TUN interface is created only after the SOCKS port answers or the 8 s wait runs
        // out.
        startJob = scope.launch {
            try {
                updateState(JCConnectState(ConnectState.Connecting, uid = uid))

                val config = OriginVPNConfigManager.getConfig()
                bindUnderlyingNetwork(service)

                startXray(service, uid)

                waitForSocksReady(port = config.socksPort)
                // A stop or restart during the blocking SOCKS wait cancels this job, and this
                // check ends it before any TUN interface is created.
                ensureActive()

                val tunInterface = establishVpnService(service, config)
                startTunSocket(service, tunInterface)
                updateState(JCConnectState(ConnectState.Connected, uid = uid))
            } catch (t: Throwable) {
                // A cancelled job leaves teardown to whoever cancelled it.
                if (t is CancellationException) throw t
                JCLog.d("OriginVPN", "onStartVPN error $t")
                // Any other failure, such as ESTABLISH_FAILED or TUN_START_FAILED, tears down
                // partial state here. onStopVPN already reports a plain DisConnect, so the next
                // line sends a second DisConnect that carries the error text.
                onStopVPN(service)
                updateState(JCConnectState(ConnectState.DisConnect, failedMessage = t.message ?: ""))
            }
        }
    }

    /**
     * Cancels a pending start, stops the core, drops the network binding, then closes the
     * interface and stops the service via stopService. If the core's stop throws, the later steps
     * are skipped and DisConnect is reported with the error message.
     */
    fun onStopVPN(service: VpnService) {
        try {
            startJob?.cancel()
            startJob = null
            xrayController?.stop()
            unbindUnderlyingNetwork(service)
            stopService(service)
            JCLog.d("OriginVPN", "onStopVPN success!")
            updateState(JCConnectState(ConnectState.DisConnect))
        } catch (t: Throwable) {
            JCLog.d("OriginVPN", "onStopVPN error $t")
            updateState(JCConnectState(ConnectState.DisConnect, failedMessage = t.message ?: ""))
        }
    }

    private fun establishVpnService(
        vpnService: VpnService,
        config: VpnServiceConfig,
    ): ParcelFileDescriptor {
        // The global builder ignores the config's tunnel, DNS and MTU fields, so config only
        // shapes the per-app rules.
        val builder = getVpnBuilderGlobal(vpnService, config)

        // Stored before the null check so teardown can close it. A null result from establish(),
        // for example when the VPN is not prepared for this app, becomes ESTABLISH_FAILED.
        serviceFd = builder.establish()
        val fd = serviceFd

        if (fd == null) {
            throw ProxyException.ESTABLISH_FAILED
        }

        return fd
    }

    private fun startTunSocket(
        vpnService: VpnService,
        tunInterface: ParcelFileDescriptor,
    ) {
        // The TUN proxy reads its own config from OriginVPNConfigManager, separate from the
        // VpnServiceConfig used to build the interface.
        tProxyService = TProxyService(vpnService)

        val tunProxyConfig = OriginVPNConfigManager.getTunProxyConfig()

        tProxyService?.startTun(
            fd = tunInterface,
            config = tunProxyConfig,
        )
    }

    /**
     * The field is assigned only after start returns, so if start throws, later teardown finds no
     * controller to stop.
     */
    private fun startXray(vpnService: VpnService, uid: String) {
        val controller = XrayController(vpnService)
        controller.start(uid)
        xrayController = controller
    }

    /**
     * Polls every 50 ms until a handshake succeeds or timeoutMs passes, and a timeout is only
     * logged so the start goes on. One probe can take up to 500 ms to connect plus 500 ms to read.
     * A probe begun at 7.99 s can therefore finish near 9 s, overrunning the deadline.
     */
    private fun waitForSocksReady(port: Int, timeoutMs: Long = 8000L) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            if (isSocksReady(port)) {
                JCLog.d("OriginVPN", "SOCKS ready on 127.0.0.1:$port")
                return
            }
            Thread.sleep(50)
        }
        JCLog.w("OriginVPN", "SOCKS not ready within ${timeoutMs}ms, continue anyway")
    }

    /**
     * Sends a SOCKS5 greeting that offers one method, no authentication, and treats the port as
     * ready only if the reply is version 5 with method 00 accepted. A refused connection, a
     * timeout, a one-byte read or a server that asks for authentication all yield false through
     * getOrDefault.
     */
    private fun isSocksReady(
        port: Int,
        timeoutMs: Int = 500
    ): Boolean {
        return runCatching {
            Socket().use { socket ->
                socket.connect(InetSocketAddress("127.0.0.1", port), timeoutMs)
                socket.soTimeout = timeoutMs

                val output = socket.getOutputStream()
                output.write(byteArrayOf(0x05, 0x01, 0x00))
                output.flush()

                val response = ByteArray(2)
                val read = socket.getInputStream().read(response)
                read == 2 && response[0] == 0x05.toByte() && response[1] == 0x00.toByte()
            }
        }.getOrDefault(false)
    }

    /**
     * Binding happens before the TUN interface exists, so sockets the process opens keep using
     * that network. With no ConnectivityManager it returns silently, and with no active network or
     * a failed bind it only logs, so the start continues unbound.
     */
    private fun bindUnderlyingNetwork(service: VpnService) {
        val connectivityManager =
            service.getSystemService(ConnectivityManager::class.java) ?: return
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            //确保Xray选择了物理出网接口直连真实网络
            val bound = connectivityManager.bindProcessToNetwork(activeNetwork)
            if (bound) {
                JCLog.d("OriginVPN", "bound process to underlying network $activeNetwork")
                return
            }
        }
        JCLog.w("OriginVPN", "failed to bind process to underlying network")
    }

    /**
     * Passing null clears the binding, so sockets opened afterwards follow the system default
     * network again.
     */
    private fun unbindUnderlyingNetwork(service: VpnService) {
        val connectivityManager =
            service.getSystemService(ConnectivityManager::class.java) ?: return
        connectivityManager.bindProcessToNetwork(null)
    }

    private fun getVpnBuilder(
        vpnService: VpnService,
        config: VpnServiceConfig,
    ): VpnService.Builder {
        return vpnService.Builder().apply {
            setBlocking(false)
            setMtu(config.tunnelMtu)
            if (config.bypassLan) {
                addRoute("10.0.0.0", 8)
                addRoute("172.16.0.0", 12)
                addRoute("192.168.0.0", 16)
            }

            if (config.httpProxyEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setHttpProxy(
                    ProxyInfo.buildDirectProxy(
                        "127.0.0.1",
                        config.socksPort
                    )
                )
            }

            if (config.ipv4) {
                addAddress(config.tunnelIpv4Address, config.tunnelIpv4Prefix)
                addRoute("0.0.0.0", 0)

                config.dnsIpv4.let { if (it.isNotEmpty()) it else null }?.let { addDnsServer(it) }
            }

            if (config.ipv6) {
                addAddress(config.tunnelIpv6Address, config.tunnelIpv6Prefix)
                addRoute("::", 0)

                config.dnsIpv6.let { if (it.isNotEmpty()) it else null }?.let { addDnsServer(it) }
            }

            for (it in config.apps) try {
                if (config.bypassSelectedApps) {
                    addDisallowedApplication(it)
                } else {
                    addAllowedApplication(it)
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            if (config.bypassSelectedApps || config.apps.isNullOrEmpty()) {
                addDisallowedApplication(config.mainApp.ifEmpty { vpnService.packageName })
            }
        }
    }

    /**
     * Routes every IPv4 and IPv6 destination into the tunnel using fixed addresses, MTU and DNS
     * servers. Only the per-app rules depend on config.
     */
    private fun getVpnBuilderGlobal(
        vpnService: VpnService,
        config: VpnServiceConfig,
    ): VpnService.Builder {
        return vpnService.Builder().apply {
            setBlocking(false)
            setMtu(1500)
            setSession("Xray VPN") // 会话名称

            // 1. 标准 IPv4 全局路由配置
            addAddress("198.18.0.1", 30)
            addRoute("0.0.0.0", 0) // 代理所有 IPv4 流量

            // 2. DNS 设置
            val dnsServers = listOf("1.1.1.1", "1.0.0.1", "8.8.8.8", "8.8.4.4")
            dnsServers.forEach { addDnsServer(it) }

            // 3. IPv6 全局路由配置
            val ipv6Address = "fc00::1" // 示例 Unique Local Address
            addAddress(ipv6Address, 126)
            addRoute("::", 0) // 代理所有 IPv6 流量

            // 4. 应用排除逻辑
            // 注意：如果你想让 Xray 本身运行，必须排除自己，否则会陷入递归死循环！
            val currentPackageName = vpnService.packageName
            applyPerAppRules(this, config, currentPackageName)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setMetered exists only from Android 10. Marking the VPN unmetered keeps the
                // system from treating traffic through it as metered.
                setMetered(false)
            }
        }
    }

    /**
     * 分应用规则
     * 1. 开启分应用且非绕过模式：列表里的应用（除 mainApp 外）加入 allowed，其他应用默认不走 VPN；列表为空时仅排除自身
     * 2. 开启分应用且为绕过模式：列表里的应用加入 disallowed，并排除自身
     * 3. 未开启分应用：仅排除自身（避免回环）
     */
    private fun applyPerAppRules(builder: VpnService.Builder, config: VpnServiceConfig, selfPkg: String) {
        // mainApp falls back to this app's package when config leaves it empty. In allow-list mode
        // mainApp is filtered out of the list rather than disallowed, because one builder cannot
        // mix allowed and disallowed apps. An app left off the allow list bypasses the VPN anyway.
        val mainApp = config.mainApp.ifEmpty { selfPkg }

        if (!config.perAppEnabled) {
            // 未开启分应用：仅排除自身
            builder.tryDisallow(mainApp)
        } else {
            if (config.bypassSelectedApps) {
                // [绕过列表模式]：列表里的应用不走代理
                config.apps.forEach { builder.tryDisallow(it) }
                // 同时排除自身
                builder.tryDisallow(mainApp)
            } else {
                // [强制代理模式]：只有列表内的应用走代理
                if (config.apps.isEmpty()) {
                    builder.tryDisallow(mainApp)
                } else {
                    config.apps
                        .filter { it != mainApp }
                        .forEach { builder.tryAllow(it) }
                }
            }
        }
    }

    /**
     * Uninstalled package names throw NameNotFoundException, which is dropped so that one missing
     * app does not abort building the interface.
     */
    private fun VpnService.Builder.tryAllow(pkg: String) {
        try {
            addAllowedApplication(pkg)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * Same swallowing rule as tryAllow, for the disallow list.
     */
    private fun VpnService.Builder.tryDisallow(pkg: String) {
        try {
            addDisallowedApplication(pkg)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * Only the descriptor close and the tunnel stop are wrapped in runCatching, so a failure in
     * one still lets the other run. Both fields are nulled so a later start never touches released
     * objects.
     */
    private fun stopService(vpnService: VpnService) {
        runCatching { serviceFd?.close() }
        serviceFd = null
        vpnService.stopForeground(Service.STOP_FOREGROUND_REMOVE)

        runCatching { tProxyService?.stopTun() }
        tProxyService = null
        vpnService.stopSelf()
    }
}

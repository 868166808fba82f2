/*
 * Wraps the native SOCKS5 tunnel library. startTun writes an indented key-value config into the
 * cache directory and passes its path, together with the raw TUN descriptor, to native code, while
 * stopTun calls the native stop. Errors from either are rethrown as ProxyException values with the
 * cause attached. The library loads when the class is first initialized.
 */
package pro.jc.core.origin.service

import android.content.Context
import android.os.ParcelFileDescriptor
import pro.jc.core.origin.model.TunConfig
import pro.jc.core.proxy.exception.ProxyException
import pro.jc.core.proxy.exception.plus
import java.io.File

class TProxyService(private val context: Context) {

    fun startTun(
        fd: ParcelFileDescriptor,
        config: TunConfig
    ) {
        try {
            // 1. 生成配置文件
            val configFile = File(context.cacheDir, "tproxy.conf")
            // The fixed file name means each start overwrites the previous config.
            configFile.writeText(getTunProxyConfig(config))

            // 获取配置文件的路径
            val configPath: String = configFile.absolutePath

            // 2. 获取 TUN 文件描述符
            val tunFd: Int = fd.fd
            // Only the integer descriptor crosses to native code. The ParcelFileDescriptor stays
            // with JCProxyOriginVPN, which closes it in stopService.
            TProxyStartService(configPath, tunFd)
        } catch (t: Throwable) {
            throw ProxyException.TUN_START_FAILED.plus(t)
        }
    }

    /**
     * udpInTcp writes 'tcp' for the udp key and otherwise 'udp'. Credentials are written only when
     * both are non-empty, and single quotes are doubled, so it's becomes 'it''s' inside the quoted
     * value.
     */
    private fun getTunProxyConfig(config: TunConfig): String {
        val sb = StringBuilder()

        sb.append("misc:").append("\n")
            .append("  task-stack-size: ").append(config.taskStackSize).append("\n")
            .append("tunnel:").append("\n")
            .append("  mtu: ").append(config.tunnelMtu).append("\n")
            .append("socks5:").append("\n")
            .append("  port: ").append(config.socksPort).append("\n")
            .append("  address: '").append(config.socksAddress).append("'").append("\n")
            .append("  udp: '").append(if (config.udpInTcp) "tcp" else "udp").append("'").append("\n")

        if (config.socksUsername.isNotEmpty() && config.socksPassword.isNotEmpty()) {
            sb.append("  username: '").append(config.socksUsername.replace("'", "''")).append("'").append("\n")
            sb.append("  password: '").append(config.socksPassword.replace("'", "''")).append("'").append("\n")
        }

        return sb.toString()
    }

    fun stopTun() {
        try {
            TProxyStopService()
        } catch (t: Throwable) {
            throw ProxyException.TUN_STOP_FAILED.plus(t)
        }
    }

    companion object {
        init {
            System.loadLibrary("hev-socks5-tunnel")
        }

        @JvmStatic
        private external fun TProxyGetStats(): LongArray?

        @JvmStatic
        private external fun TProxyStartService(configPath: String, fd: Int)

        @JvmStatic
        private external fun TProxyStopService()
    }
}

/*
 * Keeps JCConfig objects as Gson JSON in the "jc.proxy.config" editor, each under CONFIG_PREFIX
 * followed by its id. Listing scans every key carrying the prefix and reloads each one through
 * getConfig, dropping entries that fail to parse.
 */
package pro.jc.core.storage

import pro.jc.core.config.model.JCConfig
import pro.jc.core.serializable.Serializer

object JCProxyConfigStorages : StorageManager.Editor("jc.proxy.config") {
    private const val CONFIG_PREFIX = "jc.config."
    fun getAllConfig(): List<JCConfig> {
        return this.exec {
            allKeys()?.filter {
                it.startsWith(CONFIG_PREFIX)
            }?.mapNotNull {
                // Strips the prefix to recover the id, e.g. "jc.config.42" gives "42".
                getConfig(it.replace(CONFIG_PREFIX, ""))
            } ?: emptyList()
        }
    }

    fun addConfig(config: JCConfig): Unit = this.exec {
        "${CONFIG_PREFIX}${config.id}".let {
            encode(it, Serializer.gson.toJson(config))
        }
    }

    fun getConfig(id: String): JCConfig? = this.exec {
        decodeString("${CONFIG_PREFIX}${id}").takeIf {
            !it.isNullOrEmpty()
        }?.let {
            // Malformed JSON yields null instead of throwing, so getAllConfig skips that entry.
            runCatching {
                Serializer.gson.fromJson(it, JCConfig::class.java)
            }.getOrNull()
        }
    }

    fun deleteConfig(id: String): Boolean = this.exec {
        remove("${CONFIG_PREFIX}${id}")
        true
    }
}

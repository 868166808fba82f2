/*
 * Declares add, lookup and delete of configs by id plus an observable config state. Also supplies
 * Empty, a no-op implementation whose getConfig always returns null and whose state stays at a
 * default JCConfigState that nothing updates.
 */
package pro.jc.core.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigState

interface IJCConfigManager {

    fun addConfig(config: JCConfig)


    fun getConfig(cid: String): JCConfig?

    fun deleteConfig(cid: String)

    val configState: StateFlow<JCConfigState>

    companion object {

        val Empty: IJCConfigManager = object : IJCConfigManager {
            override fun addConfig(config: JCConfig) {

            }

            override fun getConfig(cid: String): JCConfig? {
                return null
            }

            override fun deleteConfig(cid: String) {

            }

            override val configState: StateFlow<JCConfigState> = MutableStateFlow(JCConfigState())
        }

    }

}

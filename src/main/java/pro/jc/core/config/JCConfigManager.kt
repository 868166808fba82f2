/*
 * Keeps an in-memory StateFlow of configs alongside JCProxyConfigStorages: add and delete write
 * storage first, then patch the state by config id. getConfig reads storage directly rather than
 * the state. On first access the object loads every stored config and rebuilds each node from its
 * origin with the factory for the config's platform.
 */
package pro.jc.core.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import pro.jc.core.config.model.JCConfig
import pro.jc.core.config.model.JCConfigNode
import pro.jc.core.config.model.JCConfigState
import pro.jc.core.proxy.convert.JCProxyConvertFactory
import pro.jc.core.storage.JCProxyConfigStorages

object JCConfigManager : IJCConfigManager {

  private val _configState = MutableStateFlow(JCConfigState())
  override val configState: StateFlow<JCConfigState> = _configState.asStateFlow()

  init {
    refreshConfigs()
  }

  override fun addConfig(config: JCConfig) {
    JCProxyConfigStorages.addConfig(config)
    _configState.update { state -> state.updateAdd(config) }
  }

  override fun getConfig(cid: String): JCConfig? {
    return JCProxyConfigStorages.getConfig(cid)
  }

  override fun deleteConfig(cid: String) {
    JCProxyConfigStorages.deleteConfig(cid)
    _configState.update { state -> state.updateRemove(cid) }
  }

  private fun refreshConfigs() {
    val configs = JCProxyConfigStorages.getAllConfig().map { config ->
      val factory = JCProxyConvertFactory.get(config.platform)
      // Nodes whose conversion returns null are dropped from the loaded config.
      val nodes = config.nodes.mapNotNull { node ->
        factory
          .convertNode(node.origin)
          ?.preserveUid(node.uid)
      }
      config.copy(nodes = nodes)
    }
    _configState.update { state ->
      state.copy(configs = configs)
    }
  }

  /**
   * An empty stored uid keeps the uid the converter produced.
   */
  private fun JCConfigNode.preserveUid(previousUid: String): JCConfigNode {
    return if (previousUid.isEmpty()) {
      this
    } else {
      copy(uid = previousUid)
    }
  }

  private fun JCConfigState.updateAdd(config: JCConfig): JCConfigState {
    // Keying by id makes add an upsert that keeps order: with configs [a, b], adding a new b gives
    // [a, b'], while adding c gives [a, b, c].
    val configMap = this.configs.associateBy { it.id }
      .toMutableMap()
      .apply {
        this[config.id] = config
      }
    return copy(
      configs = configMap.values.toList(),
    )
  }

  private fun JCConfigState.updateRemove(cid: String): JCConfigState {
    // Removing an id that is not present leaves the list unchanged.
    val configMap = this.configs.associateBy { it.id }
      .toMutableMap()
      .apply {
        remove(cid)
      }
    return copy(
      configs = configMap.values.toList(),
    )
  }

}

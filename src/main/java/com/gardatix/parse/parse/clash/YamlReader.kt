package com.gardatix.parse.parse.clash

import org.yaml.snakeyaml.LoaderOptions
import org.yaml.snakeyaml.Yaml
import org.yaml.snakeyaml.constructor.SafeConstructor

/**
 * Reads YAML into plain Map / List / scalar trees. Blank input gives null.
 */
internal object YamlReader {
    fun read(text: String): Any? {
        if (text.isBlank()) return null
        // Yaml is not thread-safe, so each call gets its own instance; SafeConstructor builds only
        // standard types.
        return Yaml(SafeConstructor(LoaderOptions())).load<Any?>(text)
    }
}

package pro.jc.core.origin.util

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object ConfigUtils {

    private const val API_TAG = "api"

    /**
     * Adds Xray's gRPC API (StatsService, HandlerService) on 127.0.0.1:[port], the stats and the
     * policy that counts inbound/outbound traffic, and the routing rule for the API inbound (put
     * first, so no other rule takes it). Throws if [config] is not a JSON object.
     */
    fun injectStatsService(port: Int, config: String): String {
        val root = JsonParser.parseString(config).asJsonObject
        root.add("api", JsonObject().apply {
            addProperty("tag", API_TAG)
            add("services", JsonArray().apply {
                add("StatsService")
                add("HandlerService")
            })
        })
        root.add("stats", JsonObject())
        val policy = root.getAsJsonObject("policy") ?: JsonObject().also { root.add("policy", it) }
        val system = policy.getAsJsonObject("system") ?: JsonObject().also { policy.add("system", it) }
        system.apply {
            addProperty("statsInboundUplink", true)
            addProperty("statsInboundDownlink", true)
            addProperty("statsOutboundUplink", true)
            addProperty("statsOutboundDownlink", true)
        }
        val inbounds = root.getAsJsonArray("inbounds") ?: JsonArray().also { root.add("inbounds", it) }
        inbounds.add(JsonObject().apply {
            addProperty("tag", API_TAG)
            addProperty("listen", "127.0.0.1")
            addProperty("port", port)
            addProperty("protocol", "dokodemo-door")
            add("settings", JsonObject().apply { addProperty("address", "127.0.0.1") })
        })
        val routing = root.getAsJsonObject("routing") ?: JsonObject().also { root.add("routing", it) }
        val rules = routing.getAsJsonArray("rules") ?: JsonArray().also { routing.add("rules", it) }
        val apiRule = JsonObject().apply {
            addProperty("type", "field")
            add("inboundTag", JsonArray().apply { add(API_TAG) })
            addProperty("outboundTag", API_TAG)
        }
        // JsonArray has no insert, so the rules are rebuilt with the API rule first.
        val others = rules.toList()
        while (rules.size() > 0) rules.remove(0)
        rules.add(apiRule)
        others.forEach { rules.add(it) }
        return root.toString()
    }
}

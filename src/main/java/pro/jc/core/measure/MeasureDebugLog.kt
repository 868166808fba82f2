/*
 * Builds tagged debug logs for the measurement process and condenses an outbound JSON config into
 * a one-line summary. The d, i, w and e wrappers check the shared enable flag on every call, so
 * flipping it takes effect at once from any thread. summarizeOutbound parses the JSON with Gson
 * and fills an OutboundSummary through the private extract helpers. formatSummary renders that
 * summary, and logNodeContext chains both into one debug line. logXrayLine picks a log level for
 * each output line by keyword.
 */
package pro.jc.core.measure

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import pro.jc.core.log.JCLog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Measurement-process debug helper.
 *
 * All gated logging is controlled by [enable].
 */
object MeasureDebugLog {
    const val TAG = "JCProxyMeasure"

    /**
     * Switch for the gated diagnostic logs; defaults to true.
     */
    val enable = AtomicBoolean(true)

    fun d(msg: String) {
        if (!enable.get()) return
        JCLog.d(TAG, msg)
    }

    fun i(msg: String) {
        if (!enable.get()) return
        JCLog.i(TAG, msg)
    }

    fun w(msg: String, tr: Throwable? = null) {
        if (!enable.get()) return
        JCLog.w(TAG, msg, tr)
    }

    fun e(msg: String, tr: Throwable? = null) {
        if (!enable.get()) return
        JCLog.e(TAG, msg, tr)
    }

    /**
     * Best-effort outbound JSON summary. Parse failures are reported in
     * [OutboundSummary.parseError] instead of being thrown.
     */
    fun summarizeOutbound(outboundJson: String): OutboundSummary {
        // Blank input returns a placeholder summary without parsing, so whitespace never reaches
        // Gson.
        if (outboundJson.isBlank()) {
            return OutboundSummary("(empty)", parseError = "outboundJson is blank")
        }
        return try {
            // If the top-level value is not an object, asJsonObject throws an
            // IllegalStateException, which ends in the generic catch as "(parse error)".
            val outbound = JsonParser.parseString(outboundJson).asJsonObject
            // A missing protocol becomes "?". A non-primitive value makes asString throw, which
            // also lands in the generic catch.
            val protocol = outbound["protocol"]?.asString ?: "?"
            val tag = outbound["tag"]?.asString
            val stream = outbound.getAsJsonObject("streamSettings")
            val transport = stream?.get("network")?.asString
            val security = stream?.get("security")?.asString
            val (server, port) = extractServer(outbound)
            // Flow is read only for vless, because extractVlessFlow looks in vnext users.
            val flow = if (protocol == "vless") {
                extractVlessFlow(outbound)
            } else {
                null
            }
            val (alpn, fingerprint) = extractTls(outbound)

            OutboundSummary(
                protocol = protocol,
                tag = tag,
                network = transport,
                security = security,
                serverAddress = server,
                serverPort = port,
                flow = flow,
                alpn = alpn,
                fingerprint = fingerprint,
                outboundJsonLength = outboundJson.length,
            )
        } catch (e: JsonSyntaxException) {
            // This catch comes before the generic one, so malformed text is labelled "(invalid
            // json)" rather than "(parse error)".
            OutboundSummary("(invalid json)", parseError = e.message)
        } catch (e: Exception) {
            OutboundSummary("(parse error)", parseError = e.message)
        }
    }

    /**
     * Absent fields are skipped. The port follows a bare colon, so address "h" with port 443 gives
     * "server=h:443". A port with no address gives "protocol=vless:443".
     */
    fun formatSummary(summary: OutboundSummary): String = buildString {
        append("protocol=").append(summary.protocol)
        summary.network?.let { append(" network=").append(it) }
        summary.security?.let { append(" security=").append(it) }
        summary.serverAddress?.let { append(" server=").append(it) }
        summary.serverPort?.let { append(':').append(it) }
        summary.flow?.let { append(" flow=").append(it) }
        summary.alpn?.let { append(" alpn=").append(it) }
        summary.fingerprint?.let { append(" fp=").append(it) }
        summary.outboundJsonLength?.let { append(" jsonLen=").append(it) }
        summary.parseError?.let { append(" err=").append(it) }
    }

    fun logNodeContext(
        phase: String,
        uid: String,
        name: String = "",
        socksPort: Int? = null,
        outboundJson: String? = null,
        extra: String? = null,
    ) {
        // Each optional part either starts with a space or is empty, which keeps the joined line
        // single-spaced.
        val portPart = socksPort?.let { " port=$it" }.orEmpty()
        val namePart = if (name.isNotEmpty()) " name=\"$name\"" else ""
        // A null config skips the summary entirely, while a blank one still shows
        // "protocol=(empty) err=outboundJson is blank".
        val summaryPart = outboundJson
            ?.let { " ${formatSummary(summarizeOutbound(it))}" }
            .orEmpty()
        val extraPart = extra?.let { " $it" }.orEmpty()
        d("[$phase] uid=$uid$namePart$portPart$summaryPart$extraPart")
    }

    fun logXrayLine(line: String, socksPortHint: Int? = null) {
        val tag = socksPortHint?.let { port -> "xray(port=$port)> " } ?: "xray> "
        when {
            // Matching is case-insensitive and the first branch wins, so a line containing both
            // "failed" and "warning" goes through w.
            line.containsAny("error", "failed", "rejected", "panic", "invalid", "denied") ->
                w(tag + line)
            // This branch and the verbose one call JCLog directly, so they log even when enable is
            // false.
            line.lowercase().contains("warning") ->
                JCLog.w(TAG, tag + line, null)
            else ->
                JCLog.v(TAG, tag + line, null)
        }
    }

    private fun String.containsAny(vararg needles: String): Boolean =
        lowercase().let { lower -> needles.any { lower.contains(it) } }

    private fun extractServer(outbound: JsonObject): Pair<String?, Int?> {
        val settings = outbound.getAsJsonObject("settings") ?: return null to null
        // The first vnext entry is checked before the first servers entry. The return inside let
        // exits the function with that pair.
        settings.getAsJsonArray("vnext")?.firstOrNull()?.asJsonObject?.let { return it["address"]?.asString to it["port"]?.asInt }
        settings.getAsJsonArray("servers")?.firstOrNull()?.asJsonObject?.let { return it["address"]?.asString to it["port"]?.asInt }
        return null to null
    }

    private fun extractVlessFlow(outbound: JsonObject): String? {
        val settings = outbound.getAsJsonObject("settings") ?: return null
        return settings.getAsJsonArray("vnext")
            ?.firstOrNull()?.asJsonObject
            ?.getAsJsonArray("users")
            ?.firstOrNull()?.asJsonObject
            ?.get("flow")?.asString
    }

    private fun extractTls(outbound: JsonObject): Pair<String?, String?> {
        val stream = outbound.getAsJsonObject("streamSettings") ?: return null to null
        // Only tlsSettings is read, so any other security block yields null ALPN and fingerprint.
        val tls = stream.getAsJsonObject("tlsSettings") ?: return null to null
        // An ALPN array such as ["h2","http/1.1"] becomes "h2,http/1.1".
        val alpn = tls.getAsJsonArray("alpn")?.joinToString(",") { it.asString }
        val fingerprint = tls["fingerprint"]?.asString
        return alpn to fingerprint
    }

    /**
     * Only protocol is required. On failure it carries a placeholder, and parseError holds the
     * exception message.
     */
    data class OutboundSummary(
        val protocol: String,
        val tag: String? = null,
        val network: String? = null,
        val security: String? = null,
        val serverAddress: String? = null,
        val serverPort: Int? = null,
        val flow: String? = null,
        val alpn: String? = null,
        val fingerprint: String? = null,
        val outboundJsonLength: Int? = null,
        val parseError: String? = null,
    )
}

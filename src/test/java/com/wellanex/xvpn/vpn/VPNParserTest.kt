/*
 * Checks VPNParser on share links, with Robolectric supplying android.util.Base64 and a plain
 * Application in place of the app's own. It covers a vmess link built from JSON, a shadowsocks
 * link carrying plugin query parameters, and inputs that must give null.
 */
package com.wellanex.xvpn.vpn

import android.app.Application
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VPNParserTest {
    /**
     * NO_WRAP keeps line breaks out of the encoded JSON, so the link stays one token.
     */
    private fun vmess(json: String) = "vmess://" + Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)

    @Test
    fun vmessLinkGivesRemarkAddressAndPort() {
        val map = VPNParser.parse(vmess("""{"v":"2","ps":"Tokyo 1","add":"127.0.0.1","port":"10443","id":"b831381d-6324-4d53-ad4f-8cda48b30811","aid":"0","net":"tcp"}"""))!!
        assertEquals("Tokyo 1", map["remark"])
        assertEquals("127.0.0.1", map["address"])
        // The port comes back as an Int though the JSON holds it as a string.
        assertEquals(10443, map["port"])
    }

    @Test
    fun unknownSchemeAndBrokenLinkGiveNull() {
        assertNull(VPNParser.parse("tuic://127.0.0.1:1"))
        // JSON with no address or port gives null rather than a partial map.
        assertNull(VPNParser.parse(vmess("""{"ps":"no address"}""")))
        assertNull(VPNParser.parseSubscription("Service unavailable, try=again later"))
        // Measuring off the tunnel skips a link that does not parse.
        VPNManager.ping(listOf("tuic://127.0.0.1:1"), 1000)
    }

    @Test
    fun shadowsocksLinkWithPluginParametersGivesAddressAndPort() {
        // The Base64 part holds method and password; the port is still read though a path and
        // query follow it.
        val map = VPNParser.parse("ss://" + Base64.encodeToString("aes-256-gcm:pw".toByteArray(), Base64.NO_WRAP) + "@127.0.0.1:8388/?plugin=obfs-local#SS")!!
        assertEquals("127.0.0.1", map["address"])
        assertEquals(8388, map["port"])
    }
}

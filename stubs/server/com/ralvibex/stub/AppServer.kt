/*
 * Stand-in of the app's own server, for tests and the start (not part of the app).
 *
 * Serves on 127.0.0.1 over plain HTTP (com.sun.net.httpserver):
 * - GET /gateway.log: the gateway config GatewayUrlConfig fetches, {"log": "http://127.0.0.1:<port>"};
 * - /generate_204: answers 204, for the latency probe;
 * - the app/... endpoints of com.ralvibex.app.repository.Api in the gateway envelope
 *   {"code": 1, "message": ..., "data": ...}; a refusal is code 0 with a message; a call that needs a
 *   session and has none (headers "token" + "authtoken" as AuthHeaderInterceptor sends them) gets
 *   HTTP 401.
 * Data is read from stubs/server/data.json at start (path relative to the project root, the working
 * directory of tests; "{root}" in it becomes [root]); users, sessions and codes are kept in memory.
 * E-mail codes are "sent" by writing them to this server's log (stdout); tests read them with
 * [lastCode].
 * Plans, payment methods and coupons come from data.json; orders are kept per account in memory. Billing
 * is a plain stand-in: the pay URL is a local page of this server and nothing here pays an order, so an
 * order stays pending (status 0) until cancelled (status 2).
 * New endpoints go into [routes].
 */
package com.ralvibex.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull

class AppServer private constructor(val port: Int, dataFile: File) {

    /** Root of the app/... API, as HttpConfig.dynamicDomain / "ralvibex.http.root" takes it. */
    val root = "http://127.0.0.1:$port"

    /** URL of the gateway config, as "ralvibex.gateway.url" takes it. */
    val gatewayUrl = "$root/gateway.log"

    private val data = Json.parseToJsonElement(dataFile.readText().replace("{root}", root)).jsonObject

    private class User(
        var password: String,
        val info: MutableMap<String, JsonElement>,
        val invite: MutableMap<String, JsonElement>,
        val commission: MutableList<JsonElement>,
        /** equipment_id -> {equipment_id, name, type} */
        val devices: MutableMap<String, JsonObject> = linkedMapOf(),
        /** {trade_no, plan_id, period, period_name, total_amount, status, created_at}, oldest first */
        val orders: MutableList<MutableMap<String, JsonElement>> = mutableListOf(),
    ) {
        val email get() = info["email"]!!.jsonPrimitive.content
    }

    private class Session(val email: String, val authToken: String, val deviceId: String)

    /** A refusal: answered with code 0 and this message. */
    private class Refused(message: String) : Exception(message)

    private object Unauthorized : Exception()

    private class Call(val exchange: HttpExchange, val query: Map<String, String>, val body: JsonObject) {
        var user: User? = null
        var token: String = ""
        fun str(key: String): String = body[key]?.jsonPrimitive?.contentOrNull?.trim().orEmpty()
        fun header(name: String): String = exchange.requestHeaders.getFirst(name)?.trim().orEmpty()
    }

    private class Route(val session: Boolean, val handle: (Call) -> JsonElement)

    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val codes = ConcurrentHashMap<String, String>()
    private val orderCount = AtomicInteger()

    private val routes: Map<String, Route> = mapOf(
        "GET app/version" to Route(false) { data["version"] ?: JsonNull },
        "GET app/setting" to Route(false) { data["setting"] ?: JsonNull },
        "GET app/banner/list" to Route(false) { data["banners"] ?: JsonArray(emptyList()) },
        "POST app/sendCode" to Route(false) { call -> sendCode(call.str("email")) },
        "POST app/register" to Route(false, ::register),
        "POST app/login" to Route(false, ::login),
        "POST app/forget" to Route(false) { call ->
            val user = users[call.str("email").lowercase()] ?: throw Refused("该邮箱未注册")
            checkCode(user.email, call.str("email_code"))
            user.password = checkPassword(call.str("password"))
            sessions.values.removeIf { it.email == user.email }
            reserved()
        },
        "POST app/changePassword" to Route(true) { call ->
            val user = call.user!!
            if (call.str("old_password") != user.password) throw Refused("旧密码错误")
            user.password = checkPassword(call.str("new_password"))
            sessions.values.removeIf { it.email == user.email }
            reserved()
        },
        "POST app/logout" to Route(true) { call -> sessions.remove(call.token); reserved() },
        "GET app/userInfo" to Route(true) { call -> JsonObject(call.user!!.info) },
        "GET app/invite/info" to Route(true) { call -> JsonObject(call.user!!.invite) },
        "GET app/invite/commission" to Route(true) { call -> JsonArray(call.user!!.commission) },
        "GET app/subscribe" to Route(true) { call -> subscribe(call.user!!) },
        "GET app/device/list" to Route(true) { call ->
            buildJsonObject { put("list", JsonArray(call.user!!.devices.values.toList())) }
        },
        "POST app/device/unbind" to Route(true) { call ->
            val user = call.user!!
            val id = call.str("equipment_id")
            user.devices.remove(id) ?: throw Refused("设备不存在")
            sessions.values.removeIf { it.email == user.email && it.deviceId == id }
            reserved()
        },
        "GET app/plans" to Route(false) { data["plans"] ?: JsonArray(emptyList()) },
        "GET app/order/paymentMethod" to Route(true) { data["payment_methods"] ?: JsonArray(emptyList()) },
        "POST app/coupon/check" to Route(true) { call -> coupon(call.str("code"), call.str("plan_id")) },
        "POST app/order/create" to Route(true, ::createOrder),
        "GET app/order/list" to Route(true) { call -> JsonArray(call.user!!.orders.reversed().map(::JsonObject)) },
        "GET app/order/check" to Route(true) { call -> JsonObject(order(call.user!!, call.query["trade_no"].orEmpty())) },
        "POST app/order/orderPay" to Route(true) { call ->
            val tradeNo = pendingOrder(call.user!!, call.str("trade_no"))["trade_no"]!!
            data["payment_methods"]?.jsonArray.orEmpty().firstOrNull { it.jsonObject["id"]?.jsonPrimitive?.content == call.str("method") }
                ?: throw Refused("支付方式不可用")
            buildJsonObject { put("trade_no", tradeNo); put("pay_url", JsonPrimitive("$root/pay/${tradeNo.jsonPrimitive.content}")) }
        },
        "POST app/order/cancel" to Route(true) { call ->
            pendingOrder(call.user!!, call.str("trade_no"))["status"] = JsonPrimitive(2)
            reserved()
        },
    )

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/gateway.log") { ex -> reply(ex, 200, buildJsonObject { put("log", JsonPrimitive(root)) }) }
        createContext("/", ::handle)
        // The measure probe's URL (ralvibex.probe.url) in tests and the start
        createContext("/generate_204") { ex -> ex.sendResponseHeaders(204, -1); ex.close() }
        createContext("/pay/") { ex ->
            val page = "<html><body>Payment stand-in: order ${ex.requestURI.path.substringAfterLast('/')} stays unpaid.</body></html>".toByteArray()
            ex.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }
        executor = Executors.newSingleThreadExecutor { Thread(it, "AppServer-$port").apply { isDaemon = true } }
    }

    init {
        data["users"]?.jsonArray?.forEach { seed ->
            val o = seed.jsonObject
            val user = User(
                password = o["password"]!!.jsonPrimitive.content,
                info = o["info"]!!.jsonObject.toMutableMap(),
                invite = o["invite"]?.jsonObject.orEmpty().toMutableMap(),
                commission = o["commission"]?.jsonArray.orEmpty().toMutableList(),
            )
            users[user.email.lowercase()] = user
        }
    }

    /** The last code "sent" to [email] and not used yet, or null. */
    fun lastCode(email: String): String? = codes[email.trim().lowercase()]

    fun stop() {
        server.stop(0)
        instances.remove(port, this)
    }

    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val path = ex.requestURI.path.trimStart('/')
            val route = routes["${ex.requestMethod} $path"]
                ?: return reply(ex, 404, envelope(0, "Not Found: ${ex.requestMethod} /$path", JsonNull))
            val text = ex.requestBody.readBytes().decodeToString()
            val call = Call(ex, parseQuery(ex.requestURI.rawQuery), if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject)
            if (route.session) {
                call.token = call.header("token")
                val session = sessions[call.token]?.takeIf { it.authToken == call.header("authtoken") } ?: throw Unauthorized
                call.user = users[session.email] ?: throw Unauthorized
            }
            200 to envelope(1, "success", route.handle(call))
        } catch (e: Refused) {
            200 to envelope(0, e.message.orEmpty(), JsonNull)
        } catch (e: Unauthorized) {
            401 to envelope(401, "请先登录", JsonNull)
        } catch (e: Exception) {
            log("${ex.requestMethod} ${ex.requestURI}: $e")
            500 to envelope(0, "服务器错误", JsonNull)
        }
        reply(ex, status, body)
    }

    private fun sendCode(rawEmail: String): JsonElement {
        val email = checkEmail(rawEmail)
        val code = (100000..999999).random().toString()
        codes[email] = code
        log("e-mail code for $email: $code")
        return reserved()
    }

    private fun register(call: Call): JsonElement {
        val email = checkEmail(call.str("email"))
        if (users.containsKey(email)) throw Refused("该邮箱已注册")
        val password = checkPassword(call.str("password"))
        val inviter = call.str("invite_code").takeIf { it.isNotEmpty() }?.let { code ->
            users.values.firstOrNull { it.invite["code"]?.jsonPrimitive?.content.equals(code, true) }
                ?: throw Refused("邀请码无效")
        }
        checkCode(email, call.str("email_code"))
        val template = data["new_user"]?.jsonObject.orEmpty()
        val inviteCode = UUID.randomUUID().toString().replace("-", "").take(6).uppercase()
        val user = User(
            password = password,
            info = (template["info"]?.jsonObject.orEmpty() + mapOf("email" to JsonPrimitive(email), "invite_code" to JsonPrimitive(inviteCode))).toMutableMap(),
            invite = (template["invite"]?.jsonObject.orEmpty() + ("code" to JsonPrimitive(inviteCode))).toMutableMap(),
            commission = mutableListOf(),
        )
        users[email] = user
        inviter?.let { it.invite["invite_count"] = JsonPrimitive((it.invite["invite_count"]?.jsonPrimitive?.longOrNull ?: 0) + 1) }
        return startSession(call, user)
    }

    private fun login(call: Call): JsonElement {
        val user = users[call.str("email").lowercase()]
        if (user == null || user.password != call.str("password")) throw Refused("邮箱或密码错误")
        return startSession(call, user)
    }

    /** Issues the pair the app stores: "auth_data" is sent back as header token, "token" as authtoken. */
    private fun startSession(call: Call, user: User): JsonElement {
        val token = UUID.randomUUID().toString()
        val authData = UUID.randomUUID().toString()
        val deviceId = call.header("deviceid")
        sessions[token] = Session(user.email, authData, deviceId)
        if (deviceId.isNotEmpty()) {
            user.devices[deviceId] = buildJsonObject {
                put("equipment_id", JsonPrimitive(deviceId))
                put("name", JsonPrimitive(call.header("devicename")))
                put("type", JsonPrimitive(call.header("devicetype")))
            }
        }
        return buildJsonObject {
            put("token", JsonPrimitive(authData))
            put("auth_data", JsonPrimitive(token))
        }
    }

    /** Groups with status 1 where the user's plan allows them: "vip" groups need plan 1, not expired. */
    private fun subscribe(user: User): JsonElement {
        val plan = user.info["plan_id"]?.jsonPrimitive?.longOrNull
        val expiredAt = user.info["expired_at"]?.jsonPrimitive?.longOrNull ?: 0
        val vip = plan == 1L && expiredAt * 1000 > System.currentTimeMillis()
        return JsonArray(data["groups"]?.jsonArray.orEmpty().map { group ->
            val g = group.jsonObject
            val allowed = g["type"]?.jsonPrimitive?.content != "vip" || vip
            JsonObject(g + ("status" to JsonPrimitive(if (allowed) 1 else 0)))
        })
    }

    /** A coupon of data.json for [planId]; type 1 takes value (cents) off the price. */
    private fun coupon(code: String, planId: String): JsonObject {
        val coupon = data["coupons"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { code.isNotEmpty() && it["code"]!!.jsonPrimitive.content.equals(code, true) } ?: throw Refused("优惠券无效")
        if (coupon["plan_ids"]?.jsonArray?.none { it.jsonPrimitive.content == planId } == true) throw Refused("该优惠券不适用于此套餐")
        return JsonObject(coupon - "plan_ids")
    }

    /** A pending order at the period's price, less the coupon's value if a code is given. */
    private fun createOrder(call: Call): JsonElement {
        val plan = data["plans"]?.jsonArray.orEmpty().map { it.jsonObject }
            .firstOrNull { it["id"]?.jsonPrimitive?.content == call.str("plan_id") } ?: throw Refused("套餐不存在")
        val item = plan["items"]!!.jsonArray.map { it.jsonObject }
            .firstOrNull { it["period"]?.jsonPrimitive?.content == call.str("period") } ?: throw Refused("该周期不可购买")
        val off = call.str("code").takeIf { it.isNotEmpty() }?.let { coupon(it, call.str("plan_id"))["value"]!!.jsonPrimitive.long } ?: 0
        val tradeNo = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", Date(), orderCount.incrementAndGet())
        call.user!!.orders += mutableMapOf(
            "trade_no" to JsonPrimitive(tradeNo), "plan_id" to plan["id"]!!, "period" to item["period"]!!,
            "period_name" to item["period_name"]!!, "total_amount" to JsonPrimitive((item["price"]!!.jsonPrimitive.long - off).coerceAtLeast(0)),
            "status" to JsonPrimitive(0), "created_at" to JsonPrimitive(System.currentTimeMillis() / 1000),
        )
        return buildJsonObject { put("trade_no", JsonPrimitive(tradeNo)) }
    }

    private fun order(user: User, tradeNo: String) =
        user.orders.firstOrNull { it["trade_no"]?.jsonPrimitive?.content == tradeNo } ?: throw Refused("订单不存在")

    /** Only a pending order (status 0) can be paid or cancelled; the stand-in's other state is cancelled. */
    private fun pendingOrder(user: User, tradeNo: String) = order(user, tradeNo).also {
        if (it["status"]?.jsonPrimitive?.content != "0") throw Refused("订单已取消")
    }

    private fun checkEmail(raw: String): String {
        val email = raw.trim().lowercase()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Refused("邮箱格式不正确")
        return email
    }

    private fun checkPassword(password: String): String {
        if (password.length < 6) throw Refused("密码至少 6 位")
        return password
    }

    /** A code is used once. */
    private fun checkCode(email: String, code: String) {
        if (code.isEmpty() || !codes.remove(email.lowercase(), code)) throw Refused("验证码错误")
    }

    private fun reserved(): JsonElement = buildJsonObject { put("reserved", JsonNull) }

    private fun envelope(code: Int, message: String, payload: JsonElement) = buildJsonObject {
        put("code", JsonPrimitive(code))
        put("message", JsonPrimitive(message))
        put("data", payload)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun reply(ex: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun log(message: String) = println("[AppServer:$port] $message")

    companion object {
        private val instances = ConcurrentHashMap<Int, AppServer>()

        /** Starts the server on [port], or returns the one already running there. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 18020, dataFile: File = File("stubs/server/data.json")): AppServer =
            instances.computeIfAbsent(port) { AppServer(it, dataFile).apply { server.start(); log("listening on $root") } }
    }
}

package pro.jc.core.proxy.route

/**
 * 路由规则
 * @property routing 字段属性
 * @property desc 描述
 */
enum class JCRoutingMode(val routing: String, val desc: String) {
    /**
     * Match by the routing string ("rule"), not the enum name (Rule).
     */
    Rule("rule", "规则"),

    Global("global", "全局"),
}

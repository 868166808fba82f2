/*
 * Keeps one delay value per node uid in the "jc.measure.results" storage, under a key made of
 * PREFIX plus the uid; get returns null when nothing was stored.
 */
package pro.jc.core.measure.storage

import pro.jc.core.storage.StorageManager

/**
 * JC 测速结果存储
 *
 * 单条记录以节点 uid 为 key 存储测速结果：
 *   Key:  "jc.measure.delay.<uid>"
 *   Val:  延迟值
 */
object MeasureResultStorage : StorageManager.Editor("jc.measure.results") {

    private const val PREFIX = "jc.measure.delay."

    fun get(uid: String): Long? = exec {
        val key = "$PREFIX$uid"
        // The containsKey check keeps a stored 0 apart from a missing entry, which decodeLong's 0L
        // default alone would hide.
        if (containsKey(key)) decodeLong(key, 0L) else null
    }

    fun put(uid: String, delay: Long): Boolean = exec {
        encode("$PREFIX$uid", delay)
    }

    fun clear(uid: String) {
        exec {
            removeValueForKey("$PREFIX$uid")
        }
    }
}

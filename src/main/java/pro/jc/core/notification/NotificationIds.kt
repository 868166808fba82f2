/*
 * Stores the notification id shared by the manager; -1 means unset, and get then returns a fixed
 * string's hash.
 */
package pro.jc.core.notification

import java.util.concurrent.atomic.AtomicInteger

object NotificationIds {

    private val ids = AtomicInteger(-1)

    private val VPN_NOTIFICATION_ID = "OriginXRayVPN".hashCode()


    fun set(id: Int? = null) {
        if (id != null) ids.set(id)
    }

    fun get(): Int {
        return if (ids.get() == -1) VPN_NOTIFICATION_ID
        else ids.get()
    }

}

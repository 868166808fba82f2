/*
 * Builds the ongoing, low-priority notification that keeps a Service in the foreground, and offers
 * helpers to check or request notification permission and to open the settings screen. show calls
 * create, which stores the chosen id in NotificationIds, registers the channel on Android 8.0+,
 * wraps the app's launch intent in a PendingIntent and assembles the notification. show then calls
 * startForeground with the id read back from NotificationIds. cancel reads that same shared id, so
 * it removes the notification only if no later create call has stored a different id.
 */
package pro.jc.core.notification

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import kotlin.math.abs

/**
 * Holds no state of its own; the only state shared between calls is the process-wide id kept in
 * NotificationIds.
 */
object JCProxyNotificationManager {

    // 默认通知渠道ID和名称
    private const val DEFAULT_CHANNEL_ID = "JC_PROXY_CHANNEL"
    private const val DEFAULT_CHANNEL_NAME = "代理后台通知"

    // 通知配置参数类
    data class NotificationBuilder(
        val notificationId: Int? = null,
        val channelId: String = DEFAULT_CHANNEL_ID,
        val channelName: String = DEFAULT_CHANNEL_NAME,
        val requestCode: Int = abs(DEFAULT_CHANNEL_ID.hashCode()),
        // 自定义图标
        @param:DrawableRes val notificationIcon: Int? = null,
        // 自定义标题
        val notificationTitle: String? = null,
    )

    /**
     * 检查应用是否有通知权限
     */
    fun hasNotificationPermission(context: Context): Boolean {
        /**
         * Only Android 13+ has the runtime POST_NOTIFICATIONS grant, so on older versions the
         * check goes straight to the app-level switch.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val hasPermission = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                return false
            }
        }
        /**
         * Even with the permission granted, the user can turn off notifications for the app in
         * system settings, and this call reports that.
         */
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * On Android 13+ the answer arrives in the activity's onRequestPermissionsResult with this
     * requestCode; if the permission is already granted, nothing happens.
     */
    fun requestNotificationPermission(activity: Activity, requestCode: Int = 1001) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 检查权限状态
            val permissionStatus = ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            )
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                // 请求权限
                ActivityCompat.requestPermissions(
                    activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), requestCode
                )
            }
        } else {
            // 低版本系统没有动态申请，直接打开设置让用户去启用
            openNotificationSetting(activity)
        }
    }

    /**
     * 打开系统通知设置页面
     */
    fun openNotificationSetting(context: Context) {
        val intent = Intent()
        // The per-app notification settings screen and EXTRA_APP_PACKAGE exist only from Android
        // 8.0, hence the version split.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 直接跳转到应用的通知设置页
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            // 低版本只能跳转到应用详情
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = "package:${context.packageName}".toUri()
        }
        // 添加启动标志，确保从Activity之外启动时正常工作
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 显示常驻通知
     */
    fun show(
        service: Service, builder: NotificationBuilder = NotificationBuilder()
    ): Boolean {
        // create returns null only when the NotificationManager service cannot be obtained; then
        // the service is not put in the foreground, and false tells the caller so.
        val notification = create(service, builder) ?: return false
        // From Android 14 startForeground needs a service type that is also declared for the
        // service in the manifest, so the special-use type is passed there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            service.startForeground(NotificationIds.get(), notification)
        } else {
            service.startForeground(
                NotificationIds.get(),
                notification,
                FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            )
        }
        return true
    }

    /**
     * 创建常驻通知
     */
    fun create(
        context: Context, builder: NotificationBuilder = NotificationBuilder()
    ): Notification? {
        // 获取通知服务
        val notificationManager = ContextCompat.getSystemService(
            context, NotificationManager::class.java
        ) ?: return null

        // set ignores null, so a builder without notificationId keeps the id stored by an earlier
        // call: create with id 7 followed by create with null still posts and cancels id 7.
        NotificationIds.set(builder.notificationId)

        // 创建并注册通知渠道（仅Android 8.0+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel id that already exists is allowed on every call, but the
            // system keeps the channel's existing importance.
            val notificationChannel = createNotificationChannel(
                builder.channelId, builder.channelName
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // 创建通知
        val notification = createNotification(
            context, createNotificationPendingIntent(
                context, builder.requestCode
            ), builder
        )
        return notification
    }

    /**
     * 取消通知
     */
    fun cancel(context: Context) {
        val notificationManager = ContextCompat.getSystemService(
            context, NotificationManager::class.java
        ) ?: return
        // Uses the current shared id rather than a parameter, so it matches only if that id is
        // unchanged since the last show.
        notificationManager.cancel(NotificationIds.get())
    }

    /**
     * 创建通知内容
     */
    private fun createNotification(
        context: Context, pendingIntent: PendingIntent, builder: NotificationBuilder
    ): Notification {
        // 获取应用信息以获取图标和应用名称
        val applicationInfo = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.MATCH_ALL
        )

        // channelId must match the channel that create registers on Android 8.0+, and a missing
        // icon or title falls back to the app's own icon and label. FOREGROUND_SERVICE_IMMEDIATE
        // shows the notification at once instead of letting the system delay it.
        return NotificationCompat.Builder(context, builder.channelId)
            // 设置通知图标
            .setSmallIcon(builder.notificationIcon ?: applicationInfo.icon)
            // 设置通知标题
            .setContentTitle(builder.notificationTitle ?: context.getString(applicationInfo.labelRes))
            // 设置通知优先级（低优先级，减少对用户的干扰）
            .setPriority(NotificationCompat.PRIORITY_LOW)
            // 设置为常驻通知
            .setOngoing(true)
            // 设置不显示通知时间
            .setShowWhen(false)
            // 设置通知只通知一次
            .setOnlyAlertOnce(true)
            // 设置点击通知时的行为
            .setContentIntent(pendingIntent)
            // 设置通知行为
            .setForegroundServiceBehavior(FOREGROUND_SERVICE_IMMEDIATE)
            .build()
    }

    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel(channelId: String, channelName: String) =
        NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW).apply {
            // 设置指示灯颜色
            lightColor = Color.DKGRAY
            // 锁屏上隐藏通知内容
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        }

    /**
     * 创建通知的PendingIntent
     */
    private fun createNotificationPendingIntent(context: Context, requestCode: Int): PendingIntent =
        PendingIntent.getActivity(
            context, requestCode, createNotificationIntent(context),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    /**
     * 创建通知点击时要启动的Intent
     */
    private fun createNotificationIntent(context: Context): Intent {
        // 尝试获取应用的启动Intent
        return context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().apply { // 如果无法获取启动Intent，创建一个通用的启动Intent
                // This fallback runs only when the package has no launch intent; setPackage keeps
                // the MAIN/LAUNCHER match within this app.
                setPackage(context.packageName)
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
    }
}

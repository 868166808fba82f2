/*
 * Loads subscription text from a URL, a local path or content uri, or inline content, and wraps it
 * in a loader target. Callers chain build(source).to(target).load(context), which creates an IMPL
 * whose load runs fromSource and then toTarget. fromSource picks a reader by source kind and
 * always returns user info stamped with the current download time. Network and file reads run on
 * the IO dispatcher, and any failure there becomes null content, which toTarget turns into an
 * Empty target.
 */
package pro.jc.core.subscribe.loader

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import pro.jc.core.serializable.Serializer
import pro.jc.core.subscribe.JCSubscribeLoaderSource
import pro.jc.core.subscribe.JCSubscribeLoaderTarget
import pro.jc.core.subscribe.JCSubscribeSource
import pro.jc.core.subscribe.JCSubscribeTarget
import pro.jc.core.subscribe.JCSubscribeUserInfo

abstract class JCSubscribeLoader internal constructor(private val context: Context) {

    /**
     * Built on first use with default settings; because each load call makes a new IMPL, a client
     * is not shared between loads.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .build()
    }

    data class SubscribeLoaderSourceBuilder internal constructor(
        private val source: JCSubscribeLoaderSource,
    ) {
        fun to(target: JCSubscribeLoaderTarget): SubscribeLoaderTargetBuilder {
            return SubscribeLoaderTargetBuilder(source, target)
        }
    }

    data class SubscribeLoaderTargetBuilder internal constructor(
        private val source: JCSubscribeLoaderSource,
        private val target: JCSubscribeLoaderTarget,
    ) {
        suspend fun load(context: Context): JCSubscribeLoaderTarget {
            // A new IMPL per call, so nothing is kept between loads.
            return IMPL(context).load(source, target)
        }
    }

    companion object {
        fun build(source: JCSubscribeLoaderSource): SubscribeLoaderSourceBuilder {
            return SubscribeLoaderSourceBuilder(source)
        }
    }

    abstract suspend fun load(
        source: JCSubscribeLoaderSource,
        target: JCSubscribeLoaderTarget,
    ): JCSubscribeLoaderTarget

    protected suspend fun fromSource(
        source: JCSubscribeLoaderSource,
    ): SourceResult {
        return when (source.source) {
            JCSubscribeSource.Url -> {
                fromUrl(source)
            }
            JCSubscribeSource.File -> {
                fromFile(source)
            }
            JCSubscribeSource.Content -> {
                SourceResult(source.value)
            }
        }.let {
            // A null branch result or missing user info gets a fresh JCSubscribeUserInfo(now);
            // otherwise the parsed info is copied with downloadTimestamp set to now, so inline
            // Content always gets the fresh one.
            SourceResult(
                it?.content,
                it?.userInfo?.copy(downloadTimestamp = System.currentTimeMillis())
                    ?: JCSubscribeUserInfo(System.currentTimeMillis())
            )
        }
    }

    protected suspend fun toTarget(
        content: String?,
        target: JCSubscribeLoaderTarget,
        userInfo: JCSubscribeUserInfo,
    ): JCSubscribeLoaderTarget {
        // Content passes through only for a Content target; null content or any other target kind
        // gives an Empty target with an empty string, and the user info is kept either way.
        return if (content == null) {
            JCSubscribeLoaderTarget("", JCSubscribeTarget.Empty, userInfo)
        } else {
            when (target.target) {
                JCSubscribeTarget.Content -> JCSubscribeLoaderTarget(
                    content,
                    target.target,
                    userInfo
                )
                else -> JCSubscribeLoaderTarget("", JCSubscribeTarget.Empty, userInfo)
            }
        }
    }

    internal suspend fun copyFileFromUri(uri: Uri): File? = withContext(Dispatchers.IO) {
        try {
            val contentResolver = context.contentResolver
            // Cache file name: the display name, or the md5 of the uri when there is none
            val filename = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                // An empty result or a missing display-name column falls back to the md5 hex of
                // the uri string; a null cursor makes the whole call return null.
                if (cursor.moveToFirst() && nameIndex >= 0) {
                    cursor.getString(nameIndex)
                } else {
                    uri.toString().encodeUtf8().md5().hex()
                }
            } ?: return@withContext null
            // Only the last path segment of the name is used, so the copy sits directly in
            // cacheDir, replacing any earlier file of that name.
            val cacheFile = File(context.cacheDir, File(filename).name).apply {
                if (exists()) {
                    delete()
                }
            }
            contentResolver.openInputStream(uri)?.use {
                cacheFile.outputStream().use { output -> it.copyTo(output) }
            }
            // If no input stream opened, the deleted file was never recreated, so this yields
            // null.
            cacheFile.takeIf { it.exists() }
        } catch (e: Throwable) {
            null
        }
    }

    protected suspend fun parseSubUserInfo(info: String?): JCSubscribeUserInfo {
        return try {
            // A header such as "upload=1; download=2" becomes a map of trimmed pairs, then goes
            // through JSON into JCSubscribeUserInfo. A piece without '=', such as the empty piece
            // after a trailing ';', throws on slice[1] and falls back to fresh info.
            info?.split(";")?.map { it.trimStart().trimEnd() }
                ?.associate { it.split("=").let { slice -> slice[0] to slice[1] } }?.let {
                    Serializer.gson.toJson(it)
                }?.let { Serializer.gson.fromJson(it, JCSubscribeUserInfo::class.java) }
        } catch (e: Throwable) {
            null
        }?.copy(downloadTimestamp = System.currentTimeMillis())
            ?: JCSubscribeUserInfo(System.currentTimeMillis())
    }

    private suspend fun fromUrl(
        source: JCSubscribeLoaderSource,
    ): SourceResult? {
        return withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder()
                    .url(source.value)
                    .get()
                    .build()
                val response = okHttpClient.newCall(request).execute()
                // Non-2xx responses are closed here because the body is never read on this path.
                if (!response.isSuccessful) {
                    response.close()
                    return@withContext null
                }
                // User info comes from the subscription-userinfo response header.
                val userInfo = parseSubUserInfo(response.header("subscription-userinfo"))
                SourceResult(
                    response.body?.string(),
                    userInfo
                )
            } catch (e: Throwable) {
                null
            }
        }
    }

    private suspend fun fromFile(
        source: JCSubscribeLoaderSource,
    ): SourceResult? {
        return withContext(Dispatchers.IO) {
            try {
                SourceResult(
                    if (source.value.contains("://")) {
                        copyFileFromUri(Uri.parse(source.value))
                    } else {
                        File(source.value)
                    }?.reader()?.use { it.readText() }
                )
            } catch (e: Throwable) {
                null
            }
        }
    }

    private class IMPL internal constructor(
        context: Context,
    ) : JCSubscribeLoader(context) {
        override suspend fun load(
            source: JCSubscribeLoaderSource,
            target: JCSubscribeLoaderTarget,
        ): JCSubscribeLoaderTarget {
            val sources = fromSource(source)
            return toTarget(sources.content, target, sources.userInfo)
        }
    }
}

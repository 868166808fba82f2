/*
 * Opens a URL in whatever app handles ACTION_VIEW. It returns false instead of throwing when the
 * URL is blank, unparsable or has no scheme, or when no activity starts.
 */
package com.ralvibex.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object SystemBrowser {
    fun openUrl(context: Context, url: String): Boolean {
        val trimmed = url.trim()
        if (trimmed.isEmpty()) return false
        val uri = runCatching { Uri.parse(trimmed) }.getOrNull() ?: return false
        if (uri.scheme.isNullOrBlank()) return false
        val intent =
            Intent(Intent.ACTION_VIEW, uri).apply {
                // Starting an activity from a non-Activity context requires the new-task flag.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        return runCatching {
            context.startActivity(intent)
            true
        }.getOrDefault(false)
    }
}

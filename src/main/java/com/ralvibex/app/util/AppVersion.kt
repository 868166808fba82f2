/*
 * Versions are compared as plain text after trimming and dropping a leading v or V, so "1.28" and
 * "1.28.0" differ.
 */
package com.ralvibex.app.util

fun normalizeAppVersion(version: String): String =
    version.trim().removePrefix("v").removePrefix("V")

/** 服务器版本 60，本地 1.28 → true（需要同步） */
fun isAppVersionMismatch(localVersion: String, remoteVersion: String): Boolean {
    val remote = normalizeAppVersion(remoteVersion)
    // A blank remote version never counts as a mismatch.
    if (remote.isEmpty()) return false
    return remote != normalizeAppVersion(localVersion)
}

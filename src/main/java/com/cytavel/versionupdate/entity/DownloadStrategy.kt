/*
 * Picks between a normal download and a cached download of updates.
 */
package com.cytavel.versionupdate.entity

enum class DownloadStrategy {
    DEFAULT, // 正常下载
    CACHE_DOWNLOAD // 缓存下载
}

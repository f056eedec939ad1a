/*
 * Runs resumable HTTP downloads on a cached thread pool, one model per cache id. setDownloadModel
 * merges saved models from the configured store once, then sets the target file from the folder
 * and the last segment of the URL. It starts a worker unless the model is already downloading or
 * check() passes. The worker requests bytes from the current file length onward, writes them and
 * notifies observers of progress. stopDownLoad removes the model's call from calls, which the
 * worker checks after every read, and each finish, failure or stop saves the model.
 */
package com.cytavel.versionupdate.module.downloader.plug

import android.content.Context
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.RandomAccessFile
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * A small resumable HTTP downloader. Each download is a [DownloadModel] keyed by a cache id; it
 * continues from the bytes already on disk (an HTTP Range request) and notifies its observers as
 * the bytes arrive. States are kept in the configured [IDownloadDb].
 */
object DownloadManager {

    private var config: DownloadConfig? = null
    private val models = ConcurrentHashMap<String, DownloadModel>()
    private val calls = ConcurrentHashMap<String, Call>()
    private val client = OkHttpClient()
    private val executor = Executors.newCachedThreadPool()
    /**
     * Set once the store has been read; setConfig clears it so that the new store is read on the
     * next access.
     */
    private var loaded = false

    fun setConfig(config: DownloadConfig) {
        this.config = config
        loaded = false
    }

    /** Creates or restores the model for cacheId, then starts or resumes its download. */
    fun setDownloadModel(url: String, cacheId: String, context: Context) {
        loadSaved()
        val model = models.getOrPut(cacheId) {
            DownloadModel().apply {
                this.cacheId = cacheId
                downloadUrl = url
            }
        }
        // The folder is prefixed as given, with no separator added. An empty folder and a URL
        // ending in /app.apk give <cacheDir>/app.apk.
        model.sdCardFile = (config?.downloadFolder?.takeIf { it.isNotEmpty() } ?: context.cacheDir.path + File.separator) + url.substringAfterLast('/')
        // An existing model keeps the URL from when it was first created; only its file path is
        // refreshed here.
        if (model.state == DownloadModel.STATE_DOWNLOADING || model.check()) {
            return
        }
        model.state = DownloadModel.STATE_DOWNLOADING
        executor.execute { download(model) }
    }

    fun getModel(cacheId: String): DownloadModel? {
        loadSaved()
        return models[cacheId]
    }

    fun saveAll() {
        config?.downloadDb?.saveToDb(HashMap(models))
    }

    fun stopDownLoad(context: Context, model: DownloadModel?) {
        model ?: return
        if (model.state == DownloadModel.STATE_DOWNLOADING) {
            model.state = DownloadModel.STATE_PAUSED
        }
        calls.remove(model.cacheId)?.cancel()
        config?.downloadDb?.saveToDb(model)
    }

    private fun loadSaved() {
        if (loaded) return
        val cfg = config ?: return
        // Saved entries never replace models already in memory, because putIfAbsent keeps the
        // existing one.
        cfg.downloadDb?.getFromDB(cfg)?.forEach { (id, saved) ->
            models.putIfAbsent(id, saved)
        }
        loaded = true
    }

    private fun download(model: DownloadModel) {
        var current: Call? = null
        try {
            val file = File(model.sdCardFile)
            file.parentFile?.mkdirs()
            var offset = if (file.exists()) file.length() else 0L
            // A known total smaller than the file on disk means the file is longer than the
            // download can be, so it restarts: a total of 100 with a 150-byte file gives offset 0.
            // A file exactly as long as the total keeps its offset.
            if (model.totalLength in 1 until offset) {
                file.delete()
                offset = 0L
            }
            val request = Request.Builder().url(model.downloadUrl)
                .header("Range", "bytes=$offset-")
                .build()
            val call = client.newCall(request)
            // Registering the call marks this worker as the current one; once stopDownLoad removes
            // it, the read loop throws.
            calls[model.cacheId] = call
            current = call
            call.execute().use { response ->
                if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code())
                val body = response.body() ?: throw IllegalStateException("empty body")
                // Any code other than 206 means the whole file was sent, so writing restarts at
                // byte 0 instead of appending.
                if (response.code() != 206) {
                    offset = 0L
                }
                val length = body.contentLength()
                // With 4000 bytes on disk and 6000 left, the total is 10000; an unknown length
                // gives 0, and progress then stays 0 until the download is done.
                model.totalLength = if (length >= 0) offset + length else 0L
                RandomAccessFile(file, "rw").use { out ->
                    out.setLength(offset)
                    out.seek(offset)
                    val buffer = ByteArray(8192)
                    var done = offset
                    body.byteStream().use { input ->
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            if (calls[model.cacheId] !== call) throw IllegalStateException("stopped")
                            out.write(buffer, 0, n)
                            done += n
                            model.downloadLength = done
                            // Observers hear only whole-percent changes: 5000 of 10000 gives 50.
                            val progress = if (model.totalLength > 0) (done * 100 / model.totalLength).toInt() else 0
                            if (progress != model.progress) {
                                model.progress = progress
                                model.notifyDataChange()
                            }
                        }
                    }
                }
            }
            // The total becomes the number of bytes actually written, which also covers a length
            // that was unknown.
            model.totalLength = model.downloadLength
            model.state = DownloadModel.STATE_DONE
            model.progress = 100
            model.notifyDataChange()
        } catch (e: Exception) {
            // Only the registered worker of a model that is still downloading reports a failure;
            // after a stop the state or the call has changed, so that exception stays silent.
            if (model.state == DownloadModel.STATE_DOWNLOADING && calls[model.cacheId] === current) {
                model.state = DownloadModel.STATE_FAILED
                model.notifyException(e)
            }
        } finally {
            // The two-argument remove leaves a newer worker's call in place.
            current?.let { calls.remove(model.cacheId, it) }
            config?.downloadDb?.saveToDb(model)
        }
    }
}

/*
 * Contract for a download's lifecycle: it starts, then finishes with the downloaded file or fails.
 */
package com.cytavel.versionupdate.listener

import java.io.File

interface IDownload {

    fun startDownload()

    fun downloadFinish(file: File)

    fun downloadFail()
}

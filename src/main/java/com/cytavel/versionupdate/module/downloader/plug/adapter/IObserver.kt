/*
 * Listener told when observed data changes or an exception occurs.
 */
package com.cytavel.versionupdate.module.downloader.plug.adapter

/**
 * des:数据变化监听
 */
interface IObserver {

    fun onChanged()

    /**
     * 异常
     */
    fun onException(e: Exception)
}

/*
 * Contract for a model that keeps IObserver listeners and pushes data changes and exceptions to
 * them.
 */
package com.cytavel.versionupdate.module.downloader.plug.adapter

interface IModelObservable {

    fun registerDataSetObserver(
        observer: IObserver
    )

    fun unregisterDataSetObserver(observer: IObserver)

    fun unregisterAll()

    fun notifyDataChange()

    fun notifyException(e: Exception)
}

/*
 * Contract for a component handed one lambda to run on show and one to run on dismiss.
 */
package com.cytavel.versionupdate.listener

interface IAppUpdateShowStatusListener {

    fun showCallback(onShow: () -> Unit, onDismiss: () -> Unit)

}

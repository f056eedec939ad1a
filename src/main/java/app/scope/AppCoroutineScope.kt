/*
 * Runs coroutines on the main dispatcher under a SupervisorJob, so one failing child leaves its
 * siblings running; cancel stops them all, as does cancelling the parent job.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope(parentJob: Job? = null) : CoroutineScope{
    private val job = SupervisorJob(parentJob)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    fun cancel(){
        job.cancel()
    }
}

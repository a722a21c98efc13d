/*
 * Runs successAction after delayTime milliseconds in a GlobalScope coroutine, on the default
 * dispatcher and tied to no lifecycle.
 */
package jp.co.jalralio.noda.commons

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun delayAction(delayTime : Int, successAction: () -> Unit) {
    GlobalScope.launch {
        val job : Job = launch {
            delay(delayTime.toLong())
        }
        job.join()

        successAction()
    }
}

package jp.co.jalralio.noda.commons

import kotlinx.coroutines.experimental.Job
import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch

/**
 * Returns at once; successAction runs later on a pool thread, not the main thread, after delayTime
 * milliseconds.
 */
fun delayAction(delayTime : Int, successAction: () -> Unit) {
    launch {
        val job2 : Job = launch {
            delay(delayTime)
        }
        job2.join()

        successAction()
    }
}

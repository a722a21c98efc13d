/*
 * Runs one-shot property animations on a View through ObjectAnimator: move it along X or Y, or
 * fade its alpha. Each call creates its own animator, sets its delay and duration, and starts it
 * with repeatCount 0, so it plays once.
 */
package jp.co.jalralio.noda.commons

import android.animation.ObjectAnimator
import android.view.View

fun setTranslationXAnimation(v : View, value : Float, delay : Long, duration : Long) {
    val oa = ObjectAnimator.ofFloat(v, "translationX", value).also {
        it.duration = duration
        it.startDelay = delay
        it.repeatCount = 0
        it.start()
    }
}

fun setTranslationYAnimation(v : View, value : Float, delay : Long, duration : Long) {
    val oa = ObjectAnimator.ofFloat(v, "translationY", value).also {
        it.duration = duration
        it.startDelay = delay
        it.repeatCount = 0
        it.start()
    }
}

fun setAlphaAnimation(v : View, fromValue : Float, toValue : Float, delay : Long, duration : Long) {
    // The translation helpers pass only a target, so they start from the view's current value.
    // This one passes both ends, so the fade always starts from fromValue.
    val oa = ObjectAnimator.ofFloat(v, "alpha", fromValue, toValue).also {
        it.duration = duration
        it.startDelay = delay
        it.repeatCount = 0
        it.start()
    }
}

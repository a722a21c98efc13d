/*
 * Fades a view with a view AlphaAnimation, which changes only how the view is drawn, not its alpha
 * property.
 */
package jp.co.jalralio.noda.commons

import android.view.View
import android.view.animation.AlphaAnimation

fun setAlphaAnimation(view : View, fromValue : Float, toValue : Float, duration : Long) {
    val animation = AlphaAnimation(fromValue, toValue).also{
        it.duration = duration
    }
    view.startAnimation(animation)
}

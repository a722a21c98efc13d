/*
 * Swaps a view's background between two drawables while it is touched: the highlight image on
 * ACTION_DOWN, the normal image on every other action, including moves, up and cancel. The
 * ImageButton and ImageView overloads are identical. Each installs a touch listener that replaces
 * any listener set earlier.
 */
package jp.co.jalralio.noda.commons

import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

fun setButtonImage(button : ImageButton, normalImage : Int, hilightImage : Int, upInsideAction: () -> Unit) {
    button.setOnTouchListener(object : View.OnTouchListener{
        override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
            ev?.let {
                if(it.action == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundResource(hilightImage)
                } else {
                    button.setBackgroundResource(normalImage)
                    // TODO:IF INSIDE THEN ALLOW upInsideAction IF OUTSIDE THEN DENY IT
                }
            } ?: run {
                throw KotlinNullPointerException()
            }

            // Returning true consumes every touch event, so the view's own click handling never
            // runs for it.
            return true
        }
    })
}

/**
 * Same behavior as the ImageButton overload, for a plain ImageView.
 */
fun setButtonImage(button : ImageView, normalImage : Int, hilightImage : Int, upInsideAction: () -> Unit) {
    button.setOnTouchListener(object : View.OnTouchListener{
        override fun onTouch(v: View?, ev: MotionEvent?): Boolean {
            ev?.let {
                if(it.action == MotionEvent.ACTION_DOWN) {
                    button.setBackgroundResource(hilightImage)
                } else {
                    button.setBackgroundResource(normalImage)
                    // TODO: IF INSIDE THEN ALLOW upInsideAction IF OUTSIDE THEN DENY IT
                }
            } ?: run {
                throw KotlinNullPointerException()
            }

            return true
        }
    })
}

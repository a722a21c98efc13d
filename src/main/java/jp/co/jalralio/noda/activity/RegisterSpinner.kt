/*
 * A Spinner that hides the soft keyboard on touch, so choosing a value does not leave the keyboard
 * covering the form. The activity must be set through setTargetSpinnerActivity before any touch.
 */
package jp.co.jalralio.noda.activity

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner

class RegisterSpinner : Spinner {

    /**
     * This is lateinit, so a touch that arrives before setTargetSpinnerActivity has run throws
     * when it is read.
     */
    lateinit var activity: Activity

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setTargetSpinnerActivity(myActivity: Activity) {
        activity = myActivity
    }
    override  fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val view = activity.currentFocus
        if (view != null) {
            val inputMethoMgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethoMgr.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The touch still reaches Spinner's own handling after the keyboard is hidden.
        return super.onTouchEvent(motionEvent)
    }
}

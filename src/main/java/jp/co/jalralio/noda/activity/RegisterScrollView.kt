/*
 * A ScrollView that hides the soft keyboard whenever it is touched, so tapping the form outside a
 * text field closes input. setTargetActivity must be called before the first touch.
 */
package jp.co.jalralio.noda.activity

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

class RegisterScrollView : ScrollView{
    /**
     * This is lateinit, so a touch that arrives before setTargetActivity has run throws when it is
     * read.
     */
    lateinit var activity: Activity

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    fun setTargetActivity(myActivity: Activity) {
        activity = myActivity
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val view = activity.currentFocus
        if (view != null) {
            val inputMethoMgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethoMgr.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // The touch is still passed on, so scrolling keeps working after the keyboard closes.
        return super.onTouchEvent(motionEvent)
    }
}

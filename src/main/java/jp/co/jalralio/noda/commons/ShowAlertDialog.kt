/*
 * Builds and shows an AlertDialog at once, with mainMessage as the title and subMessage as the
 * body. Button callbacks run on tap, and AlertDialog then dismisses itself.
 */
package jp.co.jalralio.noda.commons

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Two-button form: the positive button runs positiveCallBack and the negative button runs
 * negativeCallBack. Cancelling with back or an outside tap runs neither callback.
 */
fun showAlertDialog(context: Context, mainMessage : String, subMessage : String, positiveButtonName : String, negativeButtonName : String, positiveCallBack : () -> Unit, negativeCallBack : () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(mainMessage)
        .setMessage(subMessage)
        .setPositiveButton(positiveButtonName, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                positiveCallBack()
            }
        })
        .setNegativeButton(negativeButtonName, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                negativeCallBack()
            }
        })
        .show()
}

/**
 * Single-button form: the neutral button runs callBack. Cancelling the dialog does not run it.
 */
fun showAlertDialog(context: Context, mainMessage : String, subMessage : String, neutralButtonName : String, callBack : () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(mainMessage)
        .setMessage(subMessage)
        .setNeutralButton(neutralButtonName, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                callBack()
            }
        })
        .show()
}

/*
 * Resolves a color resource. On API 23 and later it uses the theme-aware overload with a null
 * theme; below that it uses the deprecated one-argument call.
 */
package jp.co.jalralio.noda.commons

import android.content.Context
import android.os.Build

fun getColor(context : Context, id : Int) : Int {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return context.resources.getColor(id, null)
    } else {
        @Suppress("DEPRECATION")
        return context.resources.getColor(id)
    }
}

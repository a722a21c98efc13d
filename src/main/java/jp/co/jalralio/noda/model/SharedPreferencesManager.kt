/*
 * Stores app state in one private SharedPreferences file and exposes each value as a typed
 * property with its own key. Each property has a default that is returned when its key was never
 * written. init must run before any property is read or set, because every accessor dereferences
 * the preferences with !! and would throw NullPointerException otherwise. Setters use apply(), so
 * later reads see a new value at once while the disk write happens in the background.
 */
package jp.co.jalralio.noda.model

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesManager {
    /**
     * Null until init is called, and no accessor checks for that.
     */
    private var sharedPreferences: SharedPreferences? = null
    private val sharedPreferencesName = "jp.co.jalralio.noda"

    fun init(context: Context) {
        sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
    }

    /**
     * Returns "19700101" until a date has been stored.
     */
    var installDate: String
        get() = sharedPreferences!!.getString("installDate", "19700101")!!
        set(value) = sharedPreferences!!.edit().putString("installDate", value).apply()

    var oldReleasedItemcds: Int
        get() = sharedPreferences!!.getInt("oldReleasedItemcds", 0)
        set(value) = sharedPreferences!!.edit().putInt("oldReleasedItemcds", value).apply()

    var activationCount: Int
        get() = sharedPreferences!!.getInt("activationCount", 0)
        set(value) = sharedPreferences!!.edit().putInt("activationCount", value).apply()

    var pushDescription: String
        get() = sharedPreferences!!.getString("pushDescription", "none")!!
        set(value) = sharedPreferences!!.edit().putString("pushDescription", value).apply()

    var pushUrl: String
        get() = sharedPreferences!!.getString("pushUrl", "none")!!
        set(value) = sharedPreferences!!.edit().putString("pushUrl", value).apply()

    var showAdFlag: String
        get() = sharedPreferences!!.getString("showAdFlag", "none")!!
        set(value) = sharedPreferences!!.edit().putString("showAdFlag", value).apply()

    var isReviewd: Boolean
        get() = sharedPreferences!!.getBoolean("isReviewd", false)
        set(value) = sharedPreferences!!.edit().putBoolean("isReviewd", value).apply()

    /**
     * Despite its name, this holds a String, which defaults to "none" like the push and ad fields.
     */
    var isSameStoreVersion: String
        get() = sharedPreferences!!.getString("isSameStoreVersion", "none")!!
        set(value) = sharedPreferences!!.edit().putString("isSameStoreVersion", value).apply()

    var billingExecutedCount: Int
        get() = sharedPreferences!!.getInt("billingExecutedCount", 0)
        set(value) = sharedPreferences!!.edit().putInt("billingExecutedCount", value).apply()

    var billingSuccess: Boolean
        get() = sharedPreferences!!.getBoolean("billingSuccess", false)
        set(value) = sharedPreferences!!.edit().putBoolean("billingSuccess", value).apply()
}

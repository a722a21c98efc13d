/*
 * Realm transaction that saves new-app information from a JSON object. It joins the ShowAlertApps
 * array into one string and stores it with the version, name, package name and info type.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveNewAppInfoGeneratorTransaction(
    private val json: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: Realm) {
        val param = realm.createObject(NewAppInfoGeneratorParams::class.java)
        val showAlertApps = json.getJSONArray("ShowAlertApps")
        var aValue = ""
        for (i in 0 until showAlertApps.length()) {
            // Entries are joined with underscores and no leading separator, so [a, b, c] becomes
            // a_b_c; an empty array gives an empty string.
            val s = if (i == 0) "" else "_"
            aValue += s + showAlertApps.getString(i)
        }
        param.version = json.getString("NewAppInfoVersion")
        param.name = json.getString("NewAppName")
        param.packageName = json.getString("NewAppPackageName")
        param.showAlertApps = aValue
        param.type = json.getString("InfoType")
        realm.copyToRealm(param)
    }
}

/*
 * Realm transaction that adds a LastUpdateParams row for one app code, taking now and last_update
 * from a JSON object; getString throws if either key is missing.
 */
package jp.co.jalralio.noda.model.realm

import org.json.JSONObject

internal class RealmManagerSaveLastUpdate1(
    private val appCode: String,
    private val json: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val params = realm.createObject(LastUpdateParams::class.java)
        params.appCode = this.appCode
        params.now = json.getString("now")
        params.last_update = json.getString("last_update")
        realm.copyToRealm(params)
    }
}

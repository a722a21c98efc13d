/*
 * Realm transaction that stores the caption of element i of a JSON array as the sub-menu title of
 * a PreResultParams row for the item code.
 */
package jp.co.jalralio.noda.model.realm

import org.json.JSONArray

internal class SavePreResultTransaction(
    private val i: Int,
    private val itemcd: String,
    private val jsonData: JSONArray
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        // Ids are 1-based, so element 0 is saved with id 1.
        val no = i + 1
        val params = realm.createObject(PreResultParams::class.java)
        params.id = no
        params.itemcd = itemcd
        params.subMenuTitle = jsonData.getJSONObject(i).getString("caption")
        realm.copyToRealm(params)
    }
}

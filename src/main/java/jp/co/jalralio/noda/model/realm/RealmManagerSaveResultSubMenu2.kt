/*
 * Realm transaction that stores a result sub-menu entry with caption, body and card id. Each of
 * these is copied only when it is present in the JSON.
 */
package jp.co.jalralio.noda.model.realm

import org.json.JSONObject

internal class RealmManagerSaveResultSubMenu2(
    private val i: Int,
    private val person: Int,
    private val itemcd: String,
    private val jsonObject: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val param = realm.createObject(ResultSubMenuParams::class.java)
        // The id is shifted back by person, so i = 4 with person = 2 gives 4 + 1 - 2 = 3.
        param.id = i + 1 - person
        param.itemcd = itemcd
        if (!jsonObject.isNull("caption")) param.title = jsonObject.getString("caption")
        if (!jsonObject.isNull("body"))    param.body = jsonObject.getString("body")
        if (!jsonObject.isNull("cardID"))  param.cardId = jsonObject.getString("cardID")
        realm.copyToRealm(param)
    }
}

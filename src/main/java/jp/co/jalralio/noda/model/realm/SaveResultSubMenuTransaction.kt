/*
 * Stores one sub-menu entry parsed from JSON as a new Realm object, inside the caller's write
 * transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveResultSubMenuTransaction(private val index: Int,private val person: Int, private val itemcd: String, private  val jsonObject: JSONObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val resultSubMenuParams = realm.createObject(ResultSubMenuParams::class.java)
        // For example, index 4 with person 2 gives id 3.
        resultSubMenuParams.id = index + 1 - person
        resultSubMenuParams.itemcd = itemcd
        // A missing or null key leaves the empty default, and no image fields are set here.
        if (! jsonObject.isNull("caption")) {
            resultSubMenuParams.title = jsonObject.getString("caption")
        }
        if (! jsonObject.isNull("body")) {
            resultSubMenuParams.body = jsonObject.getString("body")
        }
        if (! jsonObject.isNull("cardId")) {
            resultSubMenuParams.cardId = jsonObject.getString("cardId")
        }
        realm.copyToRealm(resultSubMenuParams)
    }
}

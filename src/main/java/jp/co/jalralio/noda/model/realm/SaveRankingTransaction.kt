/*
 * Realm transaction that saves one ranking entry, copying the system, content key, fortune name,
 * intro and total strings from a JSON object.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveRankingTransaction(
    private val i: Int,
    private val jsonObj: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: Realm) {
        // i + 1 is passed to createObject as the primary key value, making ranks 1-based; running
        // again with an existing i would collide on that key.
        val param = realm.createObject(RankingParams::class.java, i + 1)
        param.system = jsonObj.getString("system")
        param.appCode = jsonObj.getString("content_key")
        param.name = jsonObj.getString("fortune_name")
        param.simpleIntro = jsonObj.getString("simple_intro")
        param.total = jsonObj.getString("total")
        realm.copyToRealm(param)
    }
}

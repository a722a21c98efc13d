/*
 * Turns one JSON content entry into a ContentsInfoParams record and stores it in a Realm write
 * transaction. The caller supplies id and appCode. Prices come from the nested android object, and
 * the recommends and flags arrays are flattened into strings joined by underscores.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveContentsInfoTransaction(private val id: Int,
                                           private val appCode: String,
                                           private val jsonData: JSONObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val data = realm.createObject(ContentsInfoParams::class.java)
        data.id = id
        data.appCode = appCode
        data.itemcd = jsonData.getString("itemcd")
        data.name = jsonData.getString("name")
        data.caption = jsonData.getString("caption")
        data.category = jsonData.getString("category")
        data.person = jsonData.getString("person")
        data.price = jsonData.getJSONObject("android").getString("price")
        // A price of exactly "0" replaces the category read above with a fixed label, so this
        // check must stay after the category assignment.
        if (data.price == "0")
            data.category = "完全無料"
        data.oldPrice = jsonData.getJSONObject("android").getString("old_price")
        data.orderNum = jsonData.getString("order_num")
        data.openedAt = jsonData.getString("opened_at")
        data.closedAt = jsonData.getString("closed_at")

        //「recommends」
        var recommendItemcds = ""
        // Joins each recommended itemcd with "_" between entries, e.g.
        // [{itemcd:"a1"},{itemcd:"b2"}] gives "a1_b2". An empty array leaves an empty string.
        for (i in 0 until jsonData.getJSONArray("recommends").length()){
            recommendItemcds +=
                    jsonData.getJSONArray("recommends").getJSONObject(i).getString("itemcd") +
                            if(i == jsonData.getJSONArray("recommends").length() - 1) "" else "_"
        }
        data.recommends = recommendItemcds

        //「flags」
        var flags = ""
        // Joins the plain string flags the same way, so ["x","y","z"] gives "x_y_z".
        for (i in 0 until jsonData.getJSONArray("flags").length()){
            flags += jsonData.getJSONArray("flags").getString(i) + if(i == jsonData.getJSONArray("flags").length() - 1) "" else "_"
        }
        data.flags = flags

        realm.copyToRealm(data)
    }
}

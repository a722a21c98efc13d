/*
 * Realm transaction that saves one result image entry as a ResultImageParams row, keyed by a
 * 1-based position and item code, with layout fields and a url copied from a JSON object.
 */
package jp.co.jalralio.noda.model.realm

import org.json.JSONObject

internal class RealmManagerSaveResultImage1(
    private val i: Int,
    private val itemcd: String,
    private val jsonObject: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val param = realm.createObject(ResultImageParams::class.java)
        // The caller's index is zero-based, so adding 1 gives ids from 1 upward; i = 0 is stored
        // as id 1.
        param.id = i + 1
        param.itemcd = itemcd
        // Each key is copied only when present and not JSON null, so absent keys leave the field
        // at its default.
        if (!jsonObject.isNull("width"))      param.width     = jsonObject.getString("width")
        if (!jsonObject.isNull("height"))     param.height    = jsonObject.getString("height")
        if (!jsonObject.isNull("mode"))       param.mode      = jsonObject.getString("mode")
        if (!jsonObject.isNull("margin_top")) param.marginTop = jsonObject.getString("margin_top")
        if (!jsonObject.isNull("margin_left")) param.marginLeft = jsonObject.getString("margin_left")
        if (!jsonObject.isNull("url"))        param.url       = jsonObject.getString("url")
        realm.copyToRealm(param)
    }
}

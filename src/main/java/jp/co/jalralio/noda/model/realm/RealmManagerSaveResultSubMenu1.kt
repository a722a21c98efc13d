/*
 * Realm transaction that stores one result sub-menu entry as a ResultSubMenuParams row, keyed by a
 * 1-based position and item code. Caption and body text, plus optional image layout fields, are
 * taken from a JSON object.
 */
package jp.co.jalralio.noda.model.realm

import org.json.JSONObject

internal class RealmManagerSaveResultSubMenu1(
    private val i: Int,
    private val itemcd: String,
    private val jsonObject: JSONObject
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val param = realm.createObject(ResultSubMenuParams::class.java)
        // The zero-based index becomes a 1-based id, so i = 2 is stored as id 3.
        param.id = i + 1
        param.itemcd = itemcd
        // The JSON caption key is stored in the title field.
        if (!jsonObject.isNull("caption")) param.title = jsonObject.getString("caption")
        if (!jsonObject.isNull("body"))    param.body  = jsonObject.getString("body")
        // Image fields are filled only when an image object is present. The nested object is
        // fetched again for each key, and each key is copied only when it is not null.
        if (!jsonObject.isNull("image")) {
            if (!jsonObject.getJSONObject("image").isNull("width"))      param.imageWidth      = jsonObject.getJSONObject("image").getString("width")
            if (!jsonObject.getJSONObject("image").isNull("height"))     param.imageHeight     = jsonObject.getJSONObject("image").getString("height")
            if (!jsonObject.getJSONObject("image").isNull("mode"))       param.imageMode       = jsonObject.getJSONObject("image").getString("mode")
            if (!jsonObject.getJSONObject("image").isNull("margin_top")) param.imageMarginTop  = jsonObject.getJSONObject("image").getString("margin_top")
            if (!jsonObject.getJSONObject("image").isNull("margin_left")) param.imageMarginLeft = jsonObject.getJSONObject("image").getString("margin_left")
            if (!jsonObject.getJSONObject("image").isNull("url"))        param.imageUrl        = jsonObject.getJSONObject("image").getString("url")
        }
        realm.copyToRealm(param)
    }
}

/*
 * Realm transaction that stores one icon ad entry. It reads element i of the response's JSON array
 * and copies the package, display and project names when they are not null.
 */
package jp.co.jalralio.noda.model.realm

import com.github.kittinunf.fuel.json.FuelJson
import io.realm.Realm

internal class SaveIconAdDataTransaction(
	private val json: FuelJson,
	private val i: Int
) : Realm.Transaction {

	override fun execute(realm: Realm) {
		// i must lie within the array, or getJSONObject throws and the row is not saved.
		val jsonObj = json.array().getJSONObject(i)
		val param = realm.createObject(IconAdDataParams::class.java)
		// Ids are 1-based, one above the array index.
		param.id = i + 1
		if (!jsonObj.isNull("packageName")) {
			param.packageName = jsonObj.getString("packageName")
		}
		if (!jsonObj.isNull("display_name")) {
			param.displayName = jsonObj.getString("display_name")
		}
		if (!jsonObj.isNull("projectName")) {
			param.projectName = jsonObj.getString("projectName")
		}
		realm.copyToRealm(param)
	}
}

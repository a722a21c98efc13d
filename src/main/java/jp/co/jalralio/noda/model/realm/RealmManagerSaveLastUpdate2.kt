/*
 * Realm transaction that adds a LastUpdateParams row for an app code using a last_update supplied
 * by the caller, with now set to an empty string.
 */
package jp.co.jalralio.noda.model.realm

internal class RealmManagerSaveLastUpdate2(
    private val appCode: String,
    private val lastUpdate: String
) : io.realm.Realm.Transaction {

    override fun execute(realm: io.realm.Realm) {
        val params = realm.createObject(LastUpdateParams::class.java)
        params.appCode = this.appCode
        params.now = ""
        params.last_update = this.lastUpdate
        realm.copyToRealm(params)
    }
}

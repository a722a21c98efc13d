/*
 * Removes all stored CategorySearchFortuneTellersParams records inside a Realm write transaction.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal object DeleteCategorySearchFortuneTellersTransaction : Realm.Transaction {

    override fun execute(realm: Realm) {
        val datas = realm.where(CategorySearchFortuneTellersParams::class.java).findAll()
        // Skips the delete call when the query matched nothing.
        if (datas.size > 0) {
            datas.deleteAllFromRealm()
        }
    }
}

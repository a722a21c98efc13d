/*
 * Stores a slide record's app code under a given id.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm

internal class SaveSlideTransaction(private val id: Int, private val appCode : String) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // id is the primary key, so a duplicate makes Realm throw.
        val slideParams = realm.createObject(SlideParams::class.java, id)
        slideParams.appCode = appCode
        realm.copyToRealm(slideParams)
    }
}

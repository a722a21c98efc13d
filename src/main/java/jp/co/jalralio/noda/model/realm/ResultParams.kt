/*
 * Realm model storing only an integer id, which defaults to 0.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

open class ResultParams(var id : Int = 0) : RealmObject(){
}

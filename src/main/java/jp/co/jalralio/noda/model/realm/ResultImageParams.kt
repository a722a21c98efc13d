/*
 * Realm model for one result image's placement: URL, size, top and left margins, mode and two
 * motif strings, all stored as text.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.RealmObject

/**
 * Kotlin model classes must be open, and defaulting every parameter gives Realm the no-argument
 * constructor it needs.
 */
open class ResultImageParams(var id: Int = 0,
                             var itemcd: String = "",
                             var url: String = "",
                             var width: String = "",
                             var height: String = "",
                             var marginTop: String = "",
                             var marginLeft: String = "",
                             var mode: String = "",
                             var motifDataMe: String = "",
                             var motifDataYou : String = ""): RealmObject() {
}

/*
 * Issues increasing ids starting at 11; getBeforeId returns the latest.
 */
package jp.co.jalralio.noda.model

class IdManager {
    private var id = 10
    fun getNewId() : Int {
        id++
        return id
    }

    fun getBeforeId() : Int {
        return id
    }

}

/*
 * Robolectric tests that call CommonMethods and SendPurchaseData, then check what StubServer
 * recorded or what the realm holds. Tests that need content rows and a profile seed them first
 * with loadContents and saveProfile. Each asynchronous call is followed by waitUntil on a done
 * flag or on the server's records, so the assertions run only after the answer has arrived.
 */
package jp.co.jalralio.noda.commons

import jp.co.jalralio.noda.AppStores
import jp.co.jalralio.noda.StubServer
import jp.co.jalralio.noda.loadContents
import jp.co.jalralio.noda.model.SendPurchaseData
import jp.co.jalralio.noda.model.realm.ContentsInfoParams
import jp.co.jalralio.noda.saveProfile
import jp.co.jalralio.noda.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonMethodsTest {
    private val realmManager by lazy { AppStores.realm() }

    @Test
    fun purchaseIsReportedToThePurchaseEndpoint() {
        // Read only for its side effect before the purchase is sent; the value is thrown away.
        StubServer.server
        SendPurchaseData().send("NDY", "NDY002", "GPA.1234-5678", 1200)
        waitUntil { StubServer.server.purchases.any { it["purchase_id"] == "GPA.1234-5678" } }
        // The price 1200 and the system code arrive as strings, so the expected map holds text
        // only.
        assertEquals(mapOf("system" to "2", "content_key" to "NDY", "menu_key" to "NDY002", "purchase_id" to "GPA.1234-5678", "price" to "1200"),
            StubServer.server.purchases.first { it["purchase_id"] == "GPA.1234-5678" })
    }

    @Test
    fun concourseSubMenusAreFetchedAndStoredInOrder() {
        loadContents(realmManager)
        saveProfile(realmManager)
        var done = false
        CommonMethods.saveConcourseResultSubMenu(realmManager, "NDY004", arrayOf("NDY001", "NDY002"), 1, { done = true }, {})
        waitUntil { done }
        val stored = realmManager.getResultSubMenu("NDY004")
        assertEquals(listOf(1, 2), stored.map { it.id })
        assertEquals(listOf("あなたの本質<br>ルミナチャート", "あの人との恋の行方"), stored.map { it.title })
        assertEquals("山田さん、恋は静かに、しかし確かに動き始めています。", stored[1]!!.body)
    }

    @Test
    fun contentsAreFetchedAgainOnlyWhenLastUpdateChanged() {
        loadContents(realmManager)
        // Removing NDY008 and reloading with an unchanged last update leaves 7 rows, so that load
        // did not fetch. Once saveLastUpdate changes the date, the next load brings NDY008 back,
        // giving 8.
        realmManager.realm.executeTransaction { it.where(ContentsInfoParams::class.java).equalTo("itemcd", "NDY008").findAll().deleteAllFromRealm() }
        loadContents(realmManager)
        assertEquals(7, realmManager.getContentsInfo("NDY").size)

        realmManager.saveLastUpdate("NDY", "2026-01-01 00:00:00")
        loadContents(realmManager)
        assertEquals(8, realmManager.getContentsInfo("NDY").size)
    }

    @Test
    fun readingPostDataSendsGenderLettersNoonForUnknownTimesAndPartnerDefaults() {
        loadContents(realmManager)
        saveProfile(realmManager)
        var done = false
        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("NDY", "NDY002"), 1, { done = true }, {})
        waitUntil { done }
        val posted = StubServer.server.readings.last()
        // Birthdays are posted as twelve digits, date then time, as in 199002151200. With no
        // partner, nickname2 is empty and the partner fields take 197001011200 and F.
        assertEquals(listOf("山田", "199002151200", "F", "", "197001011200", "F"),
            listOf("nickname", "birthday", "gender", "nickname2", "birthday2", "gender2").map { posted[it] })

        saveProfile(realmManager, "鈴木", targetName = "佐藤")
        realmManager.realm.executeTransaction { realmManager.getProfile(2).gender = "男性" }
        done = false
        CommonMethods.saveResult(realmManager, realmManager.getContentsInfo("NDY", "NDY003"), 2, { done = true }, {})
        waitUntil { done }
        val pair = StubServer.server.readings.last()
        assertEquals(listOf("M", "佐藤", "198807040930", "M"), listOf("gender", "nickname2", "birthday2", "gender2").map { pair[it] })
    }
}

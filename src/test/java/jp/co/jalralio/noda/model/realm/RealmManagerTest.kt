/*
 * Exercises RealmManager's save, read and delete methods on the in-memory Realm stub, using JSON
 * shaped as the server sends it. The first test walks through each record kind on one store. The
 * second checks that contents, pre-results and results stay apart per app code and item code. The
 * third checks that a failing save leaves no row for the bad entry and that a duplicate slide key
 * is refused. Later steps read what earlier steps wrote, so the order of steps within a test
 * matters.
 */
package jp.co.jalralio.noda.model.realm

import com.github.kittinunf.fuel.json.FuelJson
import jp.co.jalralio.noda.AppStores
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmManagerTest {
    private val realmManager by lazy { AppStores.realm() }

    /**
     * Builds one fortune-teller entry in which only category_id varies.
     */
    private fun fortune(category: String) = """{"content_key":"NDY","fortune_name":"ルミナ占い","category_id":"$category","simple_intro":"s",
        "intro":"i","telling_intro":"t","company_id":"1","campaign_id":"2","release_ios":"1","release_android":"1","created_at":"c","updated_at":"u"}"""

    @Test
    fun everyRecordKindIsSavedReadAndDeletedWithTheServersJson() {
        realmManager.saveSelectedData("NDY", "NDY001", "MenuList", 0)
        realmManager.saveSelectedData("NDY", "NDY002", "PreResult", -1)
        // After two saves, only the later values are read back, so saveSelectedData replaces the
        // selection rather than adding to it.
        assertEquals(listOf("NDY002", "PreResult", -1), realmManager.getSelectedData().let { listOf(it.itemcd, it.beforeViewName, it.selectedAppraisalHistoryIndexNumber) })

        realmManager.saveSlide(1, "NDY")
        realmManager.saveSlide(2, "NDY")
        assertEquals(2, realmManager.getSlide().size)
        realmManager.deleteSlide()
        assertEquals(0, realmManager.getSlide().size)

        realmManager.saveRanking(JSONObject("""{"Ranking":[{"system":"2","content_key":"NDY","fortune_name":"ルミナ占い","simple_intro":"s","total":"9"},
            {"system":"2","content_key":"HSY","fortune_name":"星読み","simple_intro":"s","total":"5"}]}"""))
        // ids are positions in the Ranking array counted from 1: NDY comes first and gets 1, HSY
        // gets 2.
        assertEquals(listOf("NDY" to 1, "HSY" to 2), realmManager.getRanking().map { it.appCode to it.id })

        // From the JSON form, the value stored is last_update, 2026-12-01, not now.
        realmManager.saveLastUpdate("NDY", JSONObject("""{"now":"2026-12-18","last_update":"2026-12-01"}"""))
        realmManager.saveLastUpdate("HSY", "2025-01-01")
        // Deleting HSY leaves NDY's row, so the delete works per app code.
        realmManager.deleteLastUpdate("HSY")
        assertEquals("2026-12-01", realmManager.getLastUpdate("NDY")[0]!!.last_update)
        assertEquals(0, realmManager.getLastUpdate("HSY").size)

        realmManager.saveFortuneTellerInformation("NDY", JSONObject("""{"Fortune":${fortune("7")}}"""))
        assertEquals("ルミナ占い", realmManager.getFortuneTellerInformation("NDY").fortuneName)
        // The JSON key updated_at is read into updateAt.
        assertEquals("u", realmManager.getFortuneTellerInformation("NDY").updateAt)

        realmManager.saveCategorySearchFortuneTellers(JSONObject("""{"search":[${fortune("7")},${fortune("8")}]}"""))
        // Only one of the two saved entries has category 8, so the search filters on category_id.
        assertEquals(1, realmManager.getCategorySearchFortuneTellers("8").size)

        realmManager.saveIconAdData(FuelJson("""[{"packageName":"a","display_name":"A","projectName":"PA"},{"packageName":"b","display_name":"B","projectName":"PB"}]"""))
        assertEquals(listOf("A", "B"), realmManager.getIconAdData().map { it.displayName })

        realmManager.saveNewAppInfoGenerator(JSONObject("""{"NewAppInfoVersion":"3","NewAppName":"月","NewAppPackageName":"p","ShowAlertApps":["x","y"],"InfoType":"NewApp"}"""))
        // The ShowAlertApps array x, y is stored joined with an underscore as x_y.
        assertEquals(listOf("3", "x_y"), realmManager.getNewAppInfoGenerator().let { listOf(it.version, it.showAlertApps) })

        // Each Name and Html pair becomes one sub-menu row, numbered from 1 in order.
        realmManager.saveConcourseResult("<Name>見出し</Name>\n<Html>本文</Html>\n<Name>二つ目</Name>\n<Html>続き</Html>", "NDY009")
        assertEquals(listOf(1 to "見出し", 2 to "二つ目"), realmManager.getResultSubMenu("NDY009").map { it.id to it.title })

        realmManager.saveAppraisalHistory("NDY", "NDY001", 1)
        realmManager.saveAppraisalHistory("NDY", "NDY002", 1)
        assertEquals(listOf("NDY002", "NDY001"), realmManager.getAppraisalHistory().map { it.itemcd })
        // History reads newest first, yet index 0 gives NDY001, the first one saved, so this index
        // does not follow that list's order.
        assertEquals("NDY001", realmManager.getAppraisalHistory(0).itemcd)
        // The same app and item with 2 in place of 1 finds nothing, so the third argument is part
        // of the match.
        assertFalse(realmManager.getAppraisalHistoryFound("NDY", "NDY001", 2))
        realmManager.deleteAppraisalHistory()
        assertEquals(0, realmManager.getAppraisalHistory().size)
    }

    @Test
    fun contentsPreResultsAndResultsAreKeptPerAppAndItem() {
        // Template filled with itemcd and the android price; recommends and flags are arrays.
        val item = """{"itemcd":"%s","name":"n","caption":"c","category":"恋愛","person":"2","android":{"price":"%s","old_price":"1500"},
            "order_num":"1","opened_at":"o","closed_at":"c","recommends":[{"itemcd":"A"},{"itemcd":"B"}],"flags":["new","bri"]}"""
        realmManager.saveContentsInfo("NDY", JSONObject("""{"info":[${item.format("X1", "1200")},${item.format("X2", "0")}]}"""))
        realmManager.saveContentsInfo("HSY", JSONObject("""{"info":[${item.format("Y1", "500")}]}"""))
        // Saving NDY a second time still leaves two NDY rows, not four, and HSY keeps its one row.
        realmManager.saveContentsInfo("NDY", JSONObject("""{"info":[${item.format("X1", "1200")},${item.format("X2", "0")}]}"""))
        val contents = realmManager.getContentsInfo("NDY")
        // A price of "0" turns X2's category 恋愛 into 完全無料.
        assertEquals(listOf("X1" to "恋愛", "X2" to "完全無料"), contents.map { it.itemcd to it.category })
        // The price comes from the android object, while the recommends itemcd values and the
        // flags are stored joined with underscores, as A_B and new_bri.
        assertEquals(listOf("1200", "A_B", "new_bri"), contents[0]!!.let { listOf(it.price, it.recommends, it.flags) })
        assertEquals(1, realmManager.getContentsInfo("HSY").size)

        realmManager.savePreResult("X1", JSONObject("""{"info":{"items":[{"caption":"一"},{"caption":"二"}]}}"""))
        // Each caption in items becomes a sub-menu title, numbered from 1.
        assertEquals(listOf(1 to "一", 2 to "二"), realmManager.getPreResult("X1").map { it.id to it.subMenuTitle })

        // Entries with motifData become the result image: the first gives motifDataMe and the
        // second gives motifDataYou, each joined as in 3_05. Entries with caption and body become
        // sub-menus numbered from 1, and a missing cardId is stored as empty text.
        realmManager.saveResult(contents[0]!!, JSONObject("""{"result":[{"motifData":["3","05"]},{"motifData":["7","02"]},
            {"caption":"題","body":"本文","cardId":"4"},{"caption":"題2","body":"本文2"}]}"""))
        assertEquals(listOf("3_05", "7_02"), realmManager.getResultImage("X1")[0]!!.let { listOf(it.motifDataMe, it.motifDataYou) })
        assertEquals(listOf(Triple(1, "本文", "4"), Triple(2, "本文2", "")), realmManager.getResultSubMenu("X1").map { Triple(it.id, it.body, it.cardId) })
    }

    @Test
    fun aBadEntryLeavesNoPartialRowAndARepeatedPrimaryKeyFails() {
        // Without intro, the second entry makes the save throw JSONException, which the test
        // swallows.
        val broken = JSONObject(fortune("9")).also { it.remove("intro") }
        try {
            realmManager.saveCategorySearchFortuneTellers(JSONObject("""{"search":[${fortune("7")},$broken]}"""))
        } catch (expected: org.json.JSONException) {
        }
        // The valid entry with category 7 is there as one row, and the broken category 9 entry
        // left none.
        assertEquals(listOf("7"), realmManager.getCategorySearchFortuneTellers("7").map { it.categoryId })
        assertEquals(0, realmManager.getCategorySearchFortuneTellers("9").size)

        realmManager.saveSlide(1, "NDY")
        // Reusing 1 under HSY fails and NDY's row stays, so the first argument acts as a key
        // across app codes.
        val refused = runCatching { realmManager.saveSlide(1, "HSY") }
        assertTrue(refused.isFailure)
        assertEquals(listOf("NDY"), realmManager.getSlide().map { it.appCode })
    }
}

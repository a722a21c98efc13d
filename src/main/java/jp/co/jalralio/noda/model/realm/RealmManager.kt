/*
 * Caches the app's data in one Realm database and reads it back, with save, get and delete methods
 * for each kind of record. initRealm must run before any other call, because every method goes
 * through the lateinit realm field; closeRealm ends that use. Most save methods first delete the
 * existing rows of their kind (all of them, or those matching an appCode or itemcd) and then write
 * new ones, so a save replaces rather than adds. saveSlide, saveProfile, saveAppraisalHistory and
 * the two concourse parsers only append. Most array-based saves run one transaction per JSON
 * element and pass the element's index so readers can sort by "id".
 */
package jp.co.jalralio.noda.model.realm

import com.github.kittinunf.fuel.json.FuelJson

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmResults
import io.realm.Sort

import org.json.JSONObject

class RealmManager{

    /**
     * Set only by initRealm; any method called before it throws
     * UninitializedPropertyAccessException, since the property is lateinit.
     */
    lateinit var realm: Realm

    fun initRealm() {

        val config = RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build()

        // The Realm instance is bound to the calling thread, so every method here must run on the
        // thread that called initRealm.
        realm = Realm.getInstance(config)

    }

    fun closeRealm() {
        // RealmResults and managed objects returned by the get methods become unusable once this
        // runs.
        realm.close()
    }

    //選択データ関連
    fun saveSelectedData(appCode: String, itemcd: String, beforeView: String, urlIndexNumber: Int) {
        // Clearing the table first leaves only the new row, so getSelectedData's last() returns
        // it.
        deleteSelectedData()
        realm.executeTransaction {
            it.copyToRealm(SelectedDataParams(appCode, itemcd, beforeView, urlIndexNumber))
        }
    }
    
    fun getSelectedData(): SelectedDataParams {
        val datas = realm.where(SelectedDataParams::class.java).findAll()
        // On an empty table a new unmanaged SelectedDataParams is returned instead of null; the !!
        // holds because the size was checked first.
        return if(datas.size > 0) datas.last()!! else SelectedDataParams()
    }

    fun deleteSelectedData() {
        realm.executeTransaction {
            it.delete(SelectedDataParams::class.java)
        }
    }

    //スライド関連
    fun saveSlide(id: Int, appCode: String) {
        realm.executeTransaction {
            val slide = SlideParams()
            slide.id = id
            slide.appCode = appCode
            // No prior delete here, so each call adds a row until deleteSlide clears them all.
            it.copyToRealm(slide)
        }
    }

    fun getSlide(): RealmResults<SlideParams> {
        return realm.where(SlideParams::class.java).findAll()
    }

    fun deleteSlide() {
        realm.executeTransaction {
            it.delete(SlideParams::class.java)
        }
    }

    //ランキング関連
    fun saveRanking(json: JSONObject) {
        deleteRanking()
        // getJSONArray throws JSONException if "Ranking" is absent, and by then deleteRanking has
        // already emptied the table.
        val jsonArray = json.getJSONArray("Ranking")
        for (id in 0 until jsonArray.length()) {
            val jsonObj = jsonArray.getJSONObject(id)
            // The array position gives the id, so getRanking can restore the server order with
            // sort("id").
            realm.executeTransaction(SaveRankingTransaction(id, jsonObj))
        }
    }

    fun getRanking(): RealmResults<RankingParams> {
        // Ascending by id, which restores the order of the source array.
        return realm.where(RankingParams::class.java).findAll().sort("id")
    }

    fun deleteRanking() {
        realm.executeTransaction {
            it.delete(RankingParams::class.java)
        }
    }

    //更新情報関連
    fun saveLastUpdate(appCode: String, json: JSONObject) {
        // The delete is scoped to this appCode, so rows stored for other app codes stay.
        deleteLastUpdate(appCode)
        realm.executeTransaction {
            // createObjectFromJson fills fields from matching JSON keys; appCode is set inside the
            // same transaction so the stored row carries it.
            val lastUpdate = it.createObjectFromJson(LastUpdateParams::class.java, json)
            lastUpdate?.appCode = appCode
        }
    }

    /**
     * Builds the row from a plain string instead of JSON; like the other overload, it first
     * replaces this appCode's rows.
     */
    fun saveLastUpdate(appCode: String, lastUpdate: String) {
        deleteLastUpdate(appCode)
        realm.executeTransaction {
            val params = LastUpdateParams()
            params.appCode = appCode
            params.last_update = lastUpdate
            it.copyToRealm(params)
        }
    }

    fun getLastUpdate(appCode: String): RealmResults<LastUpdateParams> {
        return realm.where(LastUpdateParams::class.java)
                .equalTo("appCode", appCode)
                .findAll()
    }

    fun deleteLastUpdate(appCode: String) {
        realm.executeTransaction {
            it.where(LastUpdateParams::class.java)
                    .equalTo("appCode", appCode)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }
    
    //占い師情報関連
    fun saveFortuneTellerInformation(appCode: String, json : JSONObject) {
        deleteFortuneTellerInformation(appCode)
        // The delete runs in its own earlier transaction, and then appCode and the whole JSON
        // object go to the transaction object.
        realm.executeTransaction(SaveFortuneTellerInformationTransaction(appCode, json))
    }

    fun getFortuneTellerInformation(appCode: String): FortuneTellerInformationParams {
        val datas = realm.where(FortuneTellerInformationParams::class.java)
                .equalTo("appCode", appCode)
                .findAll()
        // Takes the last of the matching rows, or a new unmanaged object if none match.
        return if(datas.size > 0) datas.last()!! else FortuneTellerInformationParams()
    }

    fun deleteFortuneTellerInformation(appCode: String) {
        realm.executeTransaction {
            it.where(FortuneTellerInformationParams::class.java)
                    .equalTo("appCode", appCode)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    //カテゴリサーチ占い師関連
    fun saveCategorySearchFortuneTellers(json: JSONObject) {
        deleteCategorySearchFortuneTellers()
        for (id in 0 until json.getJSONArray("search").length()) {
            val jsonObject = json.getJSONArray("search").getJSONObject(id)
            // Each "search" element is written in its own transaction, and no index is passed, so
            // these rows get no ordering id from here.
            realm.executeTransaction(SaveCategorySearchFortuneTellersTransaction(jsonObject))
        }
    }

    fun getCategorySearchFortuneTellers(categoryId: String): RealmResults<CategorySearchFortuneTellersParams> {
        // Filters on categoryId only and does not sort.
        return realm.where(CategorySearchFortuneTellersParams::class.java)
                .equalTo("categoryId", categoryId)
                .findAll()
    }

    fun deleteCategorySearchFortuneTellers() {
        realm.executeTransaction {
            it.delete(CategorySearchFortuneTellersParams::class.java)
        }
    }

    //プロフィール関連
    fun saveProfile(profile: ProfileParams) {
        realm.executeTransaction {
            // No prior delete, so each call appends another profile row.
            it.copyToRealm(profile)
        }
    }

    fun getProfile(): RealmResults<ProfileParams> {
        return realm.where(ProfileParams::class.java).findAll()
    }

    fun getProfile(id: Int): ProfileParams {
        val datas = realm.where(ProfileParams::class.java).equalTo("id", id).findAll()
        // Falls back to a new unmanaged ProfileParams when no row has this id.
        return if(datas.size > 0) datas.last()!! else ProfileParams()
    }

    fun getLastProfile(): ProfileParams {
        // Same query as getProfile() without arguments, returning only its last element.
        val datas = realm.where(ProfileParams::class.java).findAll()
        return if(datas.size > 0) datas.last()!! else ProfileParams()
    }

    fun deleteProfile() {
        realm.executeTransaction {
            it.delete(ProfileParams::class.java)
        }
    }

    //占い項目関連
    fun saveContentsInfo(appCode: String, json: JSONObject) {
        deleteContentsInfo(appCode)
        for (i in 0 until json.getJSONArray("info").length()) {
            val jsonData = json.getJSONArray("info").getJSONObject(i)
            // The loop index i goes to the transaction, which lets getContentsInfo sort the rows
            // by id in array order.
            realm.executeTransaction(SaveContentsInfoTransaction(i, appCode, jsonData))
        }
    }

    fun getContentsInfo(appCode: String): RealmResults<ContentsInfoParams> {
        return realm.where(ContentsInfoParams::class.java)
                .equalTo("appCode", appCode)
                .findAll().sort("id")
    }

    fun getContentsInfo(appCode: String, itemcd: String): ContentsInfoParams {
        val contentsInfoDatas = realm.where(ContentsInfoParams::class.java)
                .equalTo("appCode", appCode)
                .equalTo("itemcd", itemcd)
                .findAll().sort("id")
        // After sorting by id, last() picks the highest-id match if several rows share this
        // itemcd.
        return if(contentsInfoDatas.size > 0) contentsInfoDatas.last()!! else ContentsInfoParams()
    }

    fun deleteContentsInfo(appCode: String) {
        realm.executeTransaction {
            it.where(ContentsInfoParams::class.java)
                    .equalTo("appCode", appCode)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    //プレ占い関連
    fun savePreResult(itemcd: String, json: JSONObject) {
        deletePreResult(itemcd)
        // Reads the "items" array nested under the "info" object.
        val jsonData = json.getJSONObject("info").getJSONArray("items")
        for(i in 0 until jsonData.length()) {
            // The item's position gives the id for ordering, and itemcd ties the rows to the item so
            // deletePreResult can replace just that set.
            realm.executeTransaction(SavePreResultTransaction(i, itemcd, jsonData))
        }
    }

    fun getPreResult(itemcd: String): RealmResults<PreResultParams> {
        return realm.where(PreResultParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll().sort("id")
    }

    /**
     * Private, so PreResult rows for an itemcd are cleared only as part of savePreResult.
     */
    private fun deletePreResult(itemcd: String) {
        realm.executeTransaction {
            it.where(PreResultParams::class.java)
                    .equalTo("itemcd", itemcd)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    //結果関連
    fun saveResult(contentsInfoParams: ContentsInfoParams, json: JSONObject) {
        // Clears every ResultParams row before writing; the image and sub-menu rows are then
        // replaced only for this itemcd.
        deleteResult()
        // person is converted to Int and tells both helpers how many leading "result" entries are
        // per-person motif data; e.g. with person 2 and five entries, the image uses entries 0 and
        // 1 and the sub menus use 2, 3 and 4.
        saveResultImage(contentsInfoParams.itemcd, contentsInfoParams.person.toInt(), json)

        saveResultSubMenu(contentsInfoParams.itemcd, contentsInfoParams.person.toInt(), json)
    }

    // The first `person` entries of "result" hold the motif data, the rest are sub menus
    private fun saveResultSubMenu(itemcd: String, person: Int, jsonData: JSONObject) {
        deleteResultSubMenu(itemcd)
        val resultArray = jsonData.getJSONArray("result")
        (person until resultArray.length()).map { index ->
            val jsonObject = resultArray.getJSONObject(index)
            // The transaction receives the raw array index, which starts at person, together with
            // person itself.
            realm.executeTransaction(SaveResultSubMenuTransaction(index, person, itemcd, jsonObject))
        }
    }

    /**
     * Parses newline-separated text: a line containing "Name" sets the pending title with its tags
     * stripped, and a line containing "Html" completes the row; e.g.
     * "<Name>A</Name>\n<Html>x</Html>\n<Name>B</Name>\n<Html>y</Html>" stores (1, A, x) and (2, B,
     * y).
     */
    fun saveConcourseResult(result: String, itemcd: String) {
        val resultArray = result.split("\n")
        var id = 0
        var ref = ResultSubMenuParams()

        resultArray.map { line ->
            if(line.contains("Name")) {
                ref.title = line.replace("<Name>", "").replace("</Name>","")
            }
            if(line.contains("Html")) {
                ref.id = id + 1
                ref.itemcd = itemcd
                ref.body = line.replace("<Html>", "").replace("</Html>","")

                // Each parsed block is saved in its own transaction.
                realm.executeTransaction {
                    it.copyToRealm(ref)
                }

                // A new object follows each save, so a block without a Name line doesn't carry
                // over the previous title.
                id++

                ref = ResultSubMenuParams()
            }
        }
    }

    /**
     * Same parsing as saveConcourseResult, but every row gets the given id, and nothing is deleted
     * first.
     */
    fun saveConcourseResultSubMenu(id: Int, result: String, itemcd: String) {
        val resultArray = result.split("\n")
        var ref = ResultSubMenuParams()

        resultArray.map { line ->
            if(line.contains("Name")) {
                ref.title = line.replace("<Name>", "").replace("</Name>","")
            }
            if(line.contains("Html")) {
                ref.id = id
                ref.itemcd = itemcd
                ref.body = line.replace("<Html>", "").replace("</Html>","")

                realm.executeTransaction {
                    it.copyToRealm(ref)
                }

                ref = ResultSubMenuParams()


            }
        }
    }

    /**
     * Joins each motifData array with "_"; e.g. ["3","7","1"] becomes "3_7_1".
     */
    private fun saveResultImage(itemcd: String, person: Int, jsonData: JSONObject) {
        deleteResultImage(itemcd)
        val resultArray = jsonData.getJSONArray("result")

        var motifMe: String = ""
        var motifYou: String = ""

        val jsonMotifDataMe = resultArray.getJSONObject(0).getJSONArray("motifData")
        for(i in 0 until jsonMotifDataMe.length()) {
            // The separator is added after every element but the last.
            motifMe += jsonMotifDataMe.getString(i) + if(i + 1 != jsonMotifDataMe.length()) "_" else ""
        }

        // Only when person is 2 is the second entry read; otherwise motifDataYou is stored as "".
        if(person == 2) {
            val jsonMotifDataYou = resultArray.getJSONObject(1).getJSONArray("motifData")
            for(i in 0 until jsonMotifDataYou.length()) {
                motifYou += jsonMotifDataYou.getString(i) + if(i + 1 != jsonMotifDataYou.length()) "_" else ""
            }
        }

        // One image row per call, written after deleteResultImage cleared this itemcd.
        realm.executeTransaction {
            val image = ResultImageParams()
            image.itemcd = itemcd
            image.motifDataMe = motifMe
            image.motifDataYou = motifYou
            it.copyToRealm(image)
        }

    }

    fun getResult(): RealmResults<ResultParams> {
        return realm.where(ResultParams::class.java).findAll()
    }

    fun getResultSubMenu(itemcd: String): RealmResults<ResultSubMenuParams> {
        return realm.where(ResultSubMenuParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll().sort("id")
    }

    fun getResultImage(itemcd: String): RealmResults<ResultImageParams> {
        return realm.where(ResultImageParams::class.java)
                .equalTo("itemcd", itemcd)
                .findAll().sort("id")
    }

    fun deleteResult() {
        realm.executeTransaction {
            it.delete(ResultParams::class.java)
        }
    }

    fun deleteResultSubMenu(itemcd: String) {
        realm.executeTransaction {
            it.where(ResultSubMenuParams::class.java)
                    .equalTo("itemcd", itemcd)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    fun deleteResultImage(itemcd: String) {
        realm.executeTransaction {
            it.where(ResultImageParams::class.java)
                    .equalTo("itemcd", itemcd)
                    .findAll()
                    .deleteAllFromRealm()
        }
    }

    //鑑定履歴関連
    fun saveAppraisalHistory(appCode: String, itemcd: String, profileId: Int) {
        // The new id is the current row count, read outside the transaction; e.g. with 3 rows
        // stored the new row gets id 3.
        val historyCount = getAppraisalHistory().size
        realm.executeTransaction {
            it.copyToRealm(AppraisalHistoryParams(historyCount, appCode, itemcd, profileId))
        }
    }

    fun getAppraisalHistory(): RealmResults<AppraisalHistoryParams> {
        // Descending, so the highest id comes first.
        return realm.where(AppraisalHistoryParams::class.java).findAll().sort("id", Sort.DESCENDING)
    }

    fun getAppraisalHistory(id: Int): AppraisalHistoryParams {
        val datas = realm.where(AppraisalHistoryParams::class.java).equalTo("id", id).findAll()
        // Falls back to a new unmanaged AppraisalHistoryParams when the id isn't found.
        return if(datas.size > 0) datas.last()!! else AppraisalHistoryParams()
    }

    /**
     * True when at least one history row matches all three values.
     */
    fun getAppraisalHistoryFound(appCode: String, itemcd:String, profileId: Int): Boolean {
        val datas = realm.where(AppraisalHistoryParams::class.java)
                .equalTo("appCode", appCode)
                .equalTo("itemcd", itemcd)
                .equalTo("profileId", profileId)
                .findAll()
        return datas.size > 0
    }

    fun deleteAppraisalHistory() {
        realm.executeTransaction {
            it.delete(AppraisalHistoryParams::class.java)
        }
    }

    //アイコン広告関連
    fun saveIconAdData(json: FuelJson) {
        deleteIconAdData()
        for(id in 0 until json.array().length()) {
            // The whole FuelJson and the index go to each transaction, one transaction per
            // top-level array element.
            realm.executeTransaction(SaveIconAdDataTransaction(json, id))
        }
    }

    fun getIconAdData(): RealmResults<IconAdDataParams> {
        // Ascending by id, matching the order of the source array.
        return realm.where(IconAdDataParams::class.java).findAll().sort("id", Sort.ASCENDING)
    }

    fun deleteIconAdData() {
        realm.executeTransaction {
            it.delete(IconAdDataParams::class.java)
        }
    }

    //ジェネレーターアプリ更新情報関連
    fun saveNewAppInfoGenerator(json: JSONObject) {
        deleteNewAppInfoGenerator()
        realm.executeTransaction(SaveNewAppInfoGeneratorTransaction(json))
    }

    fun getNewAppInfoGenerator(): NewAppInfoGeneratorParams {
        val datas = realm.where(NewAppInfoGeneratorParams::class.java).findAll()
        // Returns the first row, not the last as the other single-row getters do, or a new
        // unmanaged object when the table is empty.
        return if(datas.size > 0) datas[0]!! else NewAppInfoGeneratorParams()
    }

    fun deleteNewAppInfoGenerator() {
        realm.executeTransaction {
            it.delete(NewAppInfoGeneratorParams::class.java)
        }
    }

}

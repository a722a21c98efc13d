/*
 * Stores one fortune teller's details as a FortuneTellerInformationParams record inside a Realm
 * write transaction. The appCode comes from the constructor, and every other field is read from
 * the JSON's nested Fortune object.
 */
package jp.co.jalralio.noda.model.realm

import io.realm.Realm
import org.json.JSONObject

internal class SaveFortuneTellerInformationTransaction(private val appCode: String, private val json: JSONObject) : Realm.Transaction {

    override fun execute(realm: Realm) {
        val data = realm.createObject(FortuneTellerInformationParams::class.java)
        data.appCode = appCode
        // Each line looks up the Fortune object again. If the Fortune key or any field is missing,
        // getJSONObject or getString throws JSONException.
        data.fortuneName = json.getJSONObject("Fortune").getString("fortune_name")
        data.categoryId = json.getJSONObject("Fortune").getString("category_id")
        data.simpleIntro = json.getJSONObject("Fortune").getString("simple_intro")
        data.intro = json.getJSONObject("Fortune").getString("intro")
        data.tellingIntro = json.getJSONObject("Fortune").getString("telling_intro")
        data.companyId = json.getJSONObject("Fortune").getString("company_id")
        data.campaignId = json.getJSONObject("Fortune").getString("campaign_id")
        data.releaseIos = json.getJSONObject("Fortune").getString("release_ios")
        data.releaseAndroid = json.getJSONObject("Fortune").getString("release_android")
        data.createdAt = json.getJSONObject("Fortune").getString("created_at")
        // The source key updated_at fills the updateAt field.
        data.updateAt = json.getJSONObject("Fortune").getString("updated_at")
        realm.copyToRealm(data)
    }
}

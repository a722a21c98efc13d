/*
 * Fetches data from web APIs through ApiConnectManager, stores it through RealmManager or
 * SharedPreferencesManager, then calls the caller's success or error callback. Each fetch makes
 * its own ApiConnectManager, and its success callback reads that instance's json, naturalJson or
 * str field. saveContentsInfo chains two requests: it refreshes the stored update date through
 * saveLastUpdate, then downloads contents only when that date changed. saveConcourseResultSubMenu
 * starts one request per item code and uses wait to poll on a background thread until all of them
 * end, then reports the result through the shared handler. The private builders turn a stored
 * profile into the key/value pairs posted to the result APIs.
 */
package jp.co.jalralio.noda.commons

import android.os.Build
import android.os.Handler

import jp.co.jalralio.noda.Prefix
import jp.co.jalralio.noda.ProfileKeys
import jp.co.jalralio.noda.model.ApiConnectManager
import jp.co.jalralio.noda.model.SharedPreferencesManager
import jp.co.jalralio.noda.model.realm.ContentsInfoParams
import jp.co.jalralio.noda.model.realm.ProfileParams
import jp.co.jalralio.noda.model.realm.RealmManager

/**
 * Works like a ternary: true.then("a") gives "a" and false.then("a") gives null, so it pairs with
 * ?: for the other branch. The argument is evaluated in both cases.
 */
fun <T : Any> Boolean.then(other: T): T? = if (this) other else null

/**
 * Every helper sits in the companion object, so callers use CommonMethods.name without an
 * instance.
 */
class CommonMethods {
    companion object {
        /**
         * The no-argument Handler binds to the Looper of the thread that first initializes this
         * companion. wait posts postProcessing through it, so the callback runs on that thread and
         * not on the polling thread.
         */
        private var handler = Handler()

        /**
         * 待ち処理
         */
        fun wait(waitContinuation: () -> Boolean, postProcessing: () -> Unit){
            // Starts true, so waitContinuation is checked at least once.
            var isWait = true
            // Polling runs on a new thread so the caller is not blocked. The thread sleeps 100 ms
            // after every check, including the last one. If the condition is already false on the
            // first check, postProcessing is posted about 100 ms later.
            val thread = Thread(Runnable {
                try {
                    while (isWait) {
                        isWait = waitContinuation()
                        Thread.sleep(100)
                    }
                    handler.post {
                        postProcessing.invoke()
                    }
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            })
            thread.start()
        }

        /**
         * 診断用の対象者が入力されているか
         */
        fun isInputtedTargetProfile(profileParams: ProfileParams) =
                (profileParams.targetFullName != "")
                        || (profileParams.targetFullNameKana != "")
                        || (profileParams.targetLastName != "" && profileParams.targetFirstName != "")
                        || (profileParams.targetLastNameKana != "" && profileParams.targetFirstNameKana != "")

        /**
         * APP更新日の情報をWeb上から取得→成功時：realmに保存 失敗時：何もしない
         *
         * @param realmManager：RealmManager
         * @param appCode：String
         * @param successAction：成功時の処理
         * @param errorAction：失敗時の処理
         */
        fun saveLastUpdate(realmManager: RealmManager,
                           appCode: String,
                           successAction: () -> Unit,
                           errorAction: () -> Unit){
            // A fresh manager per call, because the success callback reads this request's json
            // from it.
            val apiConnectManager = ApiConnectManager()
            // On success the response json is stored under appCode before successAction runs. On
            // error nothing is written, so the stored date stays as it was.
            apiConnectManager.getApiResponse(
                    url = Prefix.lastUpdateUrl(appCode),
                    id = "YOUR_API_ID",
                    pw = "YOUR_API_PASSWORD",
                    successAction = {
                        realmManager.saveLastUpdate(appCode, apiConnectManager.json)
                        successAction.invoke()
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
        }

        /**
         * APP更新日の情報をWeb上から取得→更新されていれば全項目取得→成功時：realmに保存　失敗時：APP更新日をクリア
         *
         * @param realmManager：RealmManager
         * @param appCode：String
         * @param successAction：成功時の処理
         * @param errorAction：失敗時の処理
         */
        fun saveContentsInfo(realmManager: RealmManager,
                             appCode: String,
                             successAction: () -> Unit,
                             errorAction: () -> Unit){
            // The old date is read before saveLastUpdate runs, because that call overwrites the
            // stored value.
            val oldLastUpdateDatas = realmManager.getLastUpdate(appCode)
            // An empty result is read as "", which means no date has been stored yet.
            val oldLastUpdate = if (oldLastUpdateDatas.size <= 0) "" else oldLastUpdateDatas[0]!!.last_update
            // APP更新日から最新かチェック
            CommonMethods.saveLastUpdate(
                    realmManager = realmManager,
                    appCode = appCode,
                    successAction = {
                        val lastUpdateDatas = realmManager.getLastUpdate(appCode)
                        val lastUpdate = if (lastUpdateDatas.size <= 0) "" else lastUpdateDatas[0]!!.last_update
                        if (oldLastUpdate == lastUpdate && oldLastUpdate != "") {
                            // Download is skipped only when the date is non-empty and unchanged.
                            // For example, stored "X" and fetched "X" skip it; a first run (old
                            // "") or a changed date fetches contents.
                            successAction.invoke()
                        } else {
                            // 更新
                            val apiConnectManager = ApiConnectManager()
                            // If the contents request fails, the stored date is cleared to "". The
                            // next call then cannot see an unchanged date and will download again.
                            apiConnectManager.getApiResponse(
                                    url = Prefix.contentsInfoUrl(appCode),
                                    id = "YOUR_API_ID",
                                    pw = "YOUR_API_PASSWORD",
                                    successAction = {
                                        realmManager.saveContentsInfo(appCode, apiConnectManager.json)
                                        successAction.invoke()
                                    },
                                    errorAction = {
                                        realmManager.saveLastUpdate(appCode, "")
                                        errorAction.invoke()
                                    })
                        }
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
        }

        /**
         * 試し鑑定結果を取得→成功時：realmに保存
         *
         * @param realmManager RealmManager
         * @param appCode String
         * @param itemcd String
         * @param successAction () -> Unit
         * @param errorAction () -> Unit
         */
        fun savePreResult(realmManager: RealmManager,
                            appCode: String,
                            itemcd: String,
                            successAction: () -> Unit,
                            errorAction: () -> Unit){
            // The result is stored under itemcd, not appCode.
            val apiConnectManager = ApiConnectManager()
            // The success callback stores the json before calling successAction; the error path
            // stores nothing.
            apiConnectManager.getApiResponse(
                    url = Prefix.preResultUrl(appCode, itemcd),
                    id = "YOUR_API_ID",
                    pw = "YOUR_API_PASSWORD",
                    successAction = {
                        realmManager.savePreResult(itemcd, apiConnectManager.json)
                        successAction.invoke()
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
        }

        /**
         * 鑑定結果を取得→成功時：realmに保存
         *
         * @param realmManager RealmManager
         * @param contentsInfoParams ContentsInfoParams
         * @param profileId Int
         * @param successAction () -> Unit
         * @param errorAction () -> Unit
         */
        fun saveResult(realmManager: RealmManager,
                       contentsInfoParams : ContentsInfoParams,
                       profileId: Int,
                       successAction: () -> Unit,
                       errorAction: () -> Unit){
            // The same credentials go into the request auth and, through getProfilePostFormat,
            // into the posted username and password fields.
            val apiId = Prefix.resultApiAuthId()
            val apiPw = Prefix.resultApiAuthPassword()
            val apiConnectManager = ApiConnectManager()
            // The post body is built from the stored profile with profileId. The response is saved
            // before it is checked, so a response that contains the marker text is kept in realm
            // even though errorAction is then called.
            apiConnectManager.getApiResponse(
                    url = Prefix.resultUrl(contentsInfoParams.appCode, contentsInfoParams.itemcd),
                    postData = getProfilePostFormat(realmManager, profileId, contentsInfoParams.itemcd) as List<Pair<String, String>>,
                    id = apiId,
                    pw = apiPw,
                    successAction = {
                        realmManager.saveResult(contentsInfoParams = contentsInfoParams, json = apiConnectManager.json)
                        // レスポンス内容で成否を判定する
                        if (apiConnectManager.json.toString().contains("??????????????")) errorAction.invoke() else successAction.invoke()
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
    }

        /**
         * Concourseのサブメニューの鑑定結果を取得→realmに保存
         *
         * @param realmManager RealmManager
         * @param parentItemcd String
         * @param itemcds Array<String>
         * @param profileId Int
         * @param successAction () -> Unit
         * @param errorAction () -> Unit
         */
    fun saveConcourseResultSubMenu(realmManager: RealmManager,
                                   parentItemcd: String,
                                   itemcds: Array<String>,
                                   profileId: Int,
                                   successAction: () -> Unit,
                                   errorAction: () -> Unit) {
        // requestEndCount counts requests that ended either way; successCount counts only
        // successes. The wait below compares both against itemcds.size.
        var requestEndCount = 0
        var successCount = 0
        // All requests start at once, without waiting for each other. Results are saved with id i
        // + 1, so entries are numbered from 1 in array order, all under parentItemcd.
        for (i in itemcds.indices) {
            val apiConnectManagerGetConcourseResult = ApiConnectManager()
            // The response is read as a plain string (str), not parsed as JSON, and no credentials
            // are sent.
            apiConnectManagerGetConcourseResult.getApiResponseToString(
                    url = Prefix.concourseResultSubMenuApiUrl,
                    // menuIdとsubMenuIdの両方にitemcdを入れる
                    postData = getProfileConcoursePostFormat(realmManager, profileId, itemcds[i]) as List<Pair<String, String>>,
                    id = "",
                    pw = "",
                    successAction = {
                        realmManager.saveConcourseResultSubMenu(
                                id = i + 1,
                                result = apiConnectManagerGetConcourseResult.str,
                                itemcd = parentItemcd)
                        requestEndCount ++
                        successCount ++
                    },
                    errorAction = {
                        requestEndCount ++
                    })
        }
        // 通信が終わるまでループ
        CommonMethods.wait(
                waitContinuation = {
                    itemcds.size !=  requestEndCount
                },
                postProcessing = {
                    if(successCount == requestEndCount){
                        // Reached when the two counters match after every request ended. With an
                        // empty itemcds both counters are 0, so polling stops at the first check
                        // and success is reported.
                        successAction.invoke()
                    }else{
                        // For example, 3 item codes with 2 successes give requestEndCount 3 and
                        // successCount 2, so errorAction runs even though two results were already
                        // saved.
                        errorAction.invoke()
                    }
                }
        )
    }

        /**
         * アイコンの広告データを取得→realmに保存　失敗時：何もしない
         *
         * @param realmManager：RealmManager
         * @param successAction：成功時の処理
         * @param errorAction：失敗時の処理
         */
        fun saveIconAdData(realmManager: RealmManager,
                           successAction: () -> Unit,
                           errorAction: () -> Unit){
            // The response is read as naturalJson, not json, and saved without an app code.
            val apiConnectManager = ApiConnectManager()
            // On error nothing is stored.
            apiConnectManager.getApiResponseToNaturalJson(
                    url = Prefix.iconAdDataUrl,
                    id = "YOUR_API_ID",
                    pw = "YOUR_APP_MANAGER_PASSWORD",
                    successAction = {
                        realmManager.saveIconAdData(apiConnectManager.naturalJson)
                        successAction.invoke()
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
        }

        /**
         * 新アプリを取得→realmに保存
         *
         * @param realmManager：RealmManager
         * @param successAction：成功時の処理
         * @param errorAction：失敗時の処理
         */
        fun saveNewAppInfoGenerator(realmManager: RealmManager,
                                    successAction: () -> Unit,
                                    errorAction: () -> Unit){
            // A fresh manager per call, because the success callback reads its json.
            val apiConnectManager = ApiConnectManager()
            // On success the json is saved before successAction runs. On error nothing is stored.
            apiConnectManager.getApiResponse(
                    url = Prefix.newAppInfoGeneratorUrl(),
                    id = "YOUR_API_ID",
                    pw = "YOUR_APP_MANAGER_PASSWORD",
                    successAction = {
                        realmManager.saveNewAppInfoGenerator(apiConnectManager.json)
                        successAction.invoke()
                    },
                    errorAction = {
                        errorAction.invoke()
                    })
        }

        /**
         * リリースフラグAPIを取得→SPにセット
         *
         * @param realmManager：RealmManager
         * @param spm：SharedPreferencesManager
         * @param successAction：成功時の処理
         * @param errorAction：失敗時の処理
         */
        fun saveAppManagerReleaseFlag(realmManager: RealmManager,
                                      spm: SharedPreferencesManager,
                                      successAction: () -> Unit,
                                      errorAction: () -> Unit){
            // Sent with the GET variant of the request.
            val apiConnectManager = ApiConnectManager()
            // On success the flag is read from Bundle.status_android. On failure it is forced to
            // "0".
            apiConnectManager.getApiResponseProtocolGet(
                    url = Prefix.appManagerDataUrl,
                    id = "YOUR_API_ID",
                    pw = "YOUR_APP_MANAGER_PASSWORD",
                    successAction = {
                        spm.showAdFlag = apiConnectManager.json.getJSONObject("Bundle").getString("status_android")
                        successAction.invoke()
                    },
                    errorAction = {
                        spm.showAdFlag = "0"
                        errorAction.invoke()
                    })

            // 5秒後に通信を打ち切る
            delayAction(5000) {
                // cancel is called 5000 ms later whether or not the request has already ended. It
                // runs on the coroutine thread from delayAction.
                apiConnectManager.cancel()
            }
        }

        /**
         * 鑑定結果取得用データを作成する
         *
         * @param realmManager RealmManager
         * @param profileId Int
         * @param itemcd String
         * @return List<*>
         */
        private fun getProfilePostFormat(realmManager: RealmManager,
                                         profileId: Int,
                                         itemcd: String): List<*> {
            // The profile is read again on every call, so the body reflects the latest saved data.
            val profileParams = realmManager.getProfile(profileId)
            val profileKeys = ProfileKeys()
            // Post keys come from ProfileKeys.telsysKeys. Birthday and time are joined; for
            // example, "19900101" with an unknown time becomes "199001011200". A missing target
            // birthday or time falls back to "19700101" and "1200". Gender "男性" maps to "M", and
            // any other value, including "", maps to "F".
            return mutableListOf(
                    "item" to "webapi",
                    "itemcd" to itemcd,
                    "username" to Prefix.resultApiAuthId(),
                    "password" to Prefix.resultApiAuthPassword(),
                    "devicename" to Build.MODEL.replace(" ", ""),
                    "osversion" to Build.VERSION.RELEASE.replace(" ", ""),

                    profileKeys.telsysKeys.get("FULLNAME") to profileParams.fullName,
                    profileKeys.telsysKeys.get("BIRTHDAY") to profileParams.birthday + if (profileParams.birthtimeUnknown) "1200" else profileParams.birthtime,
                    profileKeys.telsysKeys.get("GENDER") to if (profileParams.gender == "男性") "M" else "F",
                    profileKeys.telsysKeys.get("TARGET_FULLNAME") to profileParams.targetFullName,
                    profileKeys.telsysKeys.get("TARGET_BIRTHDAY") to (if (profileParams.targetBirthday != "") profileParams.targetBirthday else "19700101") + (if (!profileParams.targetBirthtimeUnknown && profileParams.targetBirthtime != "") profileParams.targetBirthtime else "1200"),
                    profileKeys.telsysKeys.get("TARGET_GENDER") to if (profileParams.targetGender == "男性") "M" else "F"
                    )
        }

        /**
         * Concourse鑑定結果データを作成する
         *
         * @param realmManager RealmManager
         * @param profileId Int
         * @param itemcd String
         * @return List<*>
         */
        private fun getProfileConcoursePostFormat(realmManager: RealmManager,
                                                  profileId: Int,
                                                  itemcd: String): List<*> {
            // The profile is read by profileId each time the body is built.
            val profileParams = realmManager.getProfile(profileId)
            val profileKeys = ProfileKeys()
            // Post keys come from ProfileKeys.concourseKeys. Gender uses "2" for "男性" and "1" for
            // anything else. The birthday is rebuilt from its first 8 characters, so a shorter
            // stored birthday throws StringIndexOutOfBoundsException. An empty target birthday is
            // sent as "". An unknown target time becomes "1200"; otherwise the stored value is
            // sent, even if empty.
            return mutableListOf(
                    "menuId" to itemcd,
                    "subMenuId" to itemcd,

                    profileKeys.concourseKeys.get("FULLNAME") to profileParams.fullName,
                    profileKeys.concourseKeys.get("LASTNAME") to profileParams.lastName,
                    profileKeys.concourseKeys.get("FIRSTNAME") to profileParams.firstName,
                    profileKeys.concourseKeys.get("LASTNAMEKANA") to profileParams.lastNameKana,
                    profileKeys.concourseKeys.get("FIRSTNAMEKANA") to profileParams.firstNameKana,
                    profileKeys.concourseKeys.get("BIRTHDAY") to profileParams.birthday.substring(0,4) + profileParams.birthday.substring(4,6) + profileParams.birthday.substring(6,8),
                    profileKeys.concourseKeys.get("BIRTHTIME") to if (profileParams.birthtimeUnknown) "1200" else profileParams.birthtime,
                    profileKeys.concourseKeys.get("FROMPREF") to profileParams.fromPref,
                    profileKeys.concourseKeys.get("GENDER") to if (profileParams.gender == "男性") "2" else "1",
                    profileKeys.concourseKeys.get("TARGET_FULLNAME") to profileParams.targetFullName,
                    profileKeys.concourseKeys.get("TARGET_LASTNAME") to profileParams.targetLastName,
                    profileKeys.concourseKeys.get("TARGET_FIRSTNAME") to profileParams.targetFirstName,
                    profileKeys.concourseKeys.get("TARGET_LASTNAMEKANA") to profileParams.targetLastNameKana,
                    profileKeys.concourseKeys.get("TARGET_FIRSTNAMEKANA") to profileParams.targetFirstNameKana,
                    profileKeys.concourseKeys.get("TARGET_BIRTHDAY") to if (profileParams.targetBirthday != "") profileParams.targetBirthday.substring(0,4) + profileParams.targetBirthday.substring(4,6) + profileParams.targetBirthday.substring(6,8) else "",
                    profileKeys.concourseKeys.get("TARGET_BIRTHTIME") to if (profileParams.targetBirthtimeUnknown) "1200" else profileParams.targetBirthtime,
                    profileKeys.concourseKeys.get("TARGET_FROMPREF") to profileParams.targetFromPref,
                    profileKeys.concourseKeys.get("TARGET_GENDER") to if (profileParams.targetGender == "男性") "2" else "1"
            )
        }
    }
}

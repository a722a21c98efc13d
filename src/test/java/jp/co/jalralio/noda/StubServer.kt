package jp.co.jalralio.noda

import android.os.Looper
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import java.net.URL
import java.nio.file.Paths
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

/**
 * The run's setting that points the app's https calls at the stub server on 127.0.0.1: a Fuel
 * request interceptor keeps each URL's path and query and swaps its host. The app's URLs stay as
 * written. A path listed in failingPaths goes to a closed port instead, so that call fails.
 */
object StubServer {
    val server: ApiStubServer by lazy {
        // Robolectric registers the manifest's providers without creating them; Picasso takes its
        // context from its provider when that is created.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val started = ApiStubServer(Paths.get("stubs/stubserver/api-data.json"))
        FuelManager.instance.addRequestInterceptor { next: (Request) -> Request ->
            { request: Request ->
                val port = if (failingPaths.any { request.url.path.endsWith(it) }) 9 else started.port()
                request.url = URL("http://127.0.0.1:$port${request.url.file}")
                next(request)
            }
        }
        started
    }
    val failingPaths = mutableSetOf<String>()
}

/** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The app's own stores, opened as CustomActivity.initialize opens them. */
object AppStores {
    val context: android.app.Application get() = org.robolectric.RuntimeEnvironment.getApplication()

    fun realm(): jp.co.jalralio.noda.model.realm.RealmManager {
        io.realm.Realm.init(context)
        return jp.co.jalralio.noda.model.realm.RealmManager().also { it.initRealm() }
    }

    fun spm() = jp.co.jalralio.noda.model.SharedPreferencesManager().also { it.init(context) }
}

/** Loads the menus and icon ads from the stub server into the app's store, as the top screen does. */
fun loadContents(realmManager: jp.co.jalralio.noda.model.realm.RealmManager) {
    StubServer.server
    var done = false
    jp.co.jalralio.noda.commons.CommonMethods.saveContentsInfo(realmManager, "NDY", {
        jp.co.jalralio.noda.commons.CommonMethods.saveIconAdData(realmManager, { done = true }, {})
    }, {})
    waitUntil { done }
}

/** A profile as the registration screen saves it; a partner only when targetName is given. */
fun saveProfile(realmManager: jp.co.jalralio.noda.model.realm.RealmManager, name: String = "山田", targetName: String = "") {
    val profile = jp.co.jalralio.noda.model.realm.ProfileParams()
    profile.id = realmManager.getProfile().size + 1
    profile.fullName = name
    profile.birthday = "19900215"
    profile.birthtime = "1200"
    profile.birthtimeUnknown = true
    profile.gender = "女性"
    if (targetName != "") {
        profile.targetFullName = targetName
        profile.targetBirthday = "19880704"
        profile.targetBirthtime = "0930"
        profile.targetGender = "男性"
    }
    realmManager.saveProfile(profile)
}

/** Every text shown under a view, in layout order. */
fun texts(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A finger lifted from the view, as the menu rows take their taps. */
fun tap(view: android.view.View) {
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
}

/** Starts the app once (install date, start count) and loads the menus, as the top screen leaves it. */
fun installAndLoad(realmManager: jp.co.jalralio.noda.model.realm.RealmManager) {
    org.robolectric.Shadows.shadowOf(org.robolectric.Robolectric.buildActivity(jp.co.jalralio.noda.activity.LaunchActivity::class.java).setup().get())
        .clearNextStartedActivities()
    loadContents(realmManager)
}

/** Installs, loads the menus and picks one, as the menu list leaves the app before PreResultActivity. */
fun pickMenu(realmManager: jp.co.jalralio.noda.model.realm.RealmManager, itemcd: String) {
    installAndLoad(realmManager)
    var done = false
    jp.co.jalralio.noda.commons.CommonMethods.savePreResult(realmManager, "NDY", itemcd, { done = true }, {})
    waitUntil { done }
    realmManager.saveSelectedData("NDY", itemcd, "MenuListActivity", 0)
}

/*
 * The view properties of activity_top that the Kotlin Android Extensions plugin used to generate
 * (that plugin is gone from current Kotlin), so TopActivity reads its views as written.
 */
package kotlinx.android.synthetic.main.activity_top

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import jp.co.jalralio.noda.R

val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val Activity.topButton: Button get() = findViewById(R.id.topButton)
val Activity.menuButton1: Button get() = findViewById(R.id.menuButton1)
val Activity.menuButton2: Button get() = findViewById(R.id.menuButton2)
val Activity.menuButton3: Button get() = findViewById(R.id.menuButton3)
val Activity.menuButton5: Button get() = findViewById(R.id.menuButton5)
val Activity.menuButton6: Button get() = findViewById(R.id.menuButton6)
val Activity.menuButton7: Button get() = findViewById(R.id.menuButton7)
val Activity.advertising1: WebView get() = findViewById(R.id.advertising1)
val Activity.mainRelativeLayout: RelativeLayout get() = findViewById(R.id.mainRelativeLayout)

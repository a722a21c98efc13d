/*
 * Holds the app's fixed settings in a companion object: identity codes, names of API credentials,
 * endpoint URLs, on-screen messages, menu categories and the inquiry mail template. The URL
 * functions join a scheme, a domain and path pieces. The domain is chosen by forDebug through the
 * infix helper then, which gives its argument when the flag is true and null when it is false, and
 * an elvis operator supplies the fallback. Because forDebug is a compile-time constant, every
 * build is tied to one set of endpoints. displaySize is a var, and useProfiles, menuCategories and
 * hasProblemAppleReviewCategory are mutable ArrayLists, so all four are process-wide state shared
 * by every caller.
 */
package jp.co.jalralio.noda

import android.graphics.Point

/**
 * The class is abstract and has nothing outside its companion, so it cannot be instantiated and
 * every value is read as Prefix.name.
 */
abstract class Prefix {

    companion object {
        /** アプリ名 */
        const val appName = "ルミナ占い"
        /** パッケージ名 */
        const val packageName = "jp.co.jalralio.noda"
        /** アプリタイプ */
        const val appType = 2

        /** サイト上のアプリコード */
        const val appCode = "NDY"

        /** 外部提携用コード */
        const val externalAppCode = "vcndyuri"

        /** プロジェクト名 */
        const val projectName = "TellerFortune"
        /** 開発用の接続先を使う場合にtrue */
        const val forDebug = false

        /**
         * This is a plain val, not a const, so templates that use it are built at call time. It
         * becomes the first path piece after the domain, so contentsInfoUrl("NDY") gives
         * ".../external_app/NDY/contents_info".
         */
        val segment = "external_app"

        //結果APIの認証ID
        fun resultApiAuthId(): String = "RESULT_API_AUTH_ID"
        //結果APIの認証PASS
        fun resultApiAuthPassword(): String = "RESULT_API_AUTH_PASSWORD"

        /** 占いAPIの認証ID */
        const val fortuneApiAuthId = "FORTUNE_API_AUTH_ID"
        /** 占いAPIの認証PASS */
        const val fortuneApiAuthPassword = "FORTUNE_API_AUTH_PASSWORD"

        //結果APIのドメイン
        const val productionDomain = "app-api.appmaker.example"
        /**
         * fortuneApiUrl picks this domain only when forDebug is true. With forDebug false,
         * forDebug.then(developmentDomain) is null and the elvis falls back to productionDomain.
         */
        const val developmentDomain = "api-test-new.appmaker.example"

        //結果APIの基底URL
        fun fortuneApiUrl(): String = "https://" + (forDebug.then(developmentDomain) ?: productionDomain)

        //全メニュー取得のURL
        fun contentsInfoUrl(appCode: String): String = "${fortuneApiUrl()}/$segment/$appCode/contents_info"

        //事前結果取得のURL
        fun preResultUrl(appCode: String, itemcd: String): String = "${fortuneApiUrl()}/$segment/$appCode/$itemcd/preresult"

        //最終更新日取得のURL
        fun lastUpdateUrl(appCode: String): String = "${fortuneApiUrl()}/$segment/$appCode/last_update"

        //結果取得のURL
        fun resultUrl(appCode: String, itemcd: String): String = "https://service.result-partner.example/webapi${forDebug.then("_test2") ?: ""}/$externalAppCode/SenpoResult"

        //アプリ取得先
        const val appManagerDataUrl = "https://app.appmaker.example/AppManager/apps/show?packagename=$packageName"

        //push通知の端末登録URL
        const val gcmAddTermUrl = "https://app.appmaker.example/GCMServer/register"

        /**
         * The result ends in "?", so callers can append query parameters directly.
         */
        fun sendPurchaseDataUrl(): String = "https://$developmentDomain/gazer/purchase?"

        /** おすすめアプリ一覧URL */
        const val fortuneAppNaviUrl = "https://app.appmaker.example/osusume/osusumes"
        /**
         * This is allowed as a const val because externalAppCode is itself const, so the template
         * is resolved at compile time. The trailing "?" leaves room for a query string.
         */
        const val concourseResultApiUrl = "https://content-partner.example/api/$externalAppCode/Fortune.php?"
        /**
         * This follows the same pattern as the line above, with the SubMenu script name in place
         * of the plain one.
         */
        const val concourseResultSubMenuApiUrl = "https://content-partner.example/api/$externalAppCode/Fortune.SubMenu.php?"

        /**
         * adNumber is inserted unchecked, so 3 gives "ad3.html" and -1 gives "ad-1.html".
         */
        fun advertisingUrl(adNumber: Int): String = "https://appmaker.example/dev/ad_android/TellerFortune/ad${adNumber}.html"

        //Icon広告表示用の情報URL
        const val iconAdDataUrl = "https://app.appmaker.example/AppManager/apps/sort/recent?os=android&num=15"
        /**
         * The parameter projectName shadows the companion constant of the same name, so the
         * caller's argument, not "TellerFortune", goes into the image file name.
         */
        fun iconAdImageUrl(projectName: String): String = "https://hp-img.appmaker.example/dev/app/images/Icon@2x-$projectName.png"

        /** 新着アプリ情報をJSONで取得 */
        fun newAppInfoGeneratorUrl(): String = "https://app.appmaker.example/NewAppInfoGenerator/json/show?flag[isAndroid]=true&flag[isTest]=" + (forDebug.then("true") ?: "false")

        //GCMのSenderID
        const val gcmSenderId = "GCM_SENDER_ID"

        //お問い合わせ先メールアドレス
        const val inquiryAddress = "info@appmaker.example"

        //一部鑑定での最大数
        const val partlyMaxIndexNumber = 3
        //おすすめ本文のインデックス
        const val recommendBodyIndexNumber = 2
        //LINE表示時の既定の表示幅
        const val lineDefaultDisplayWidth = 568
        /** EditTextの最大入力可能数 */
        val inputEditTextLength = 8

        /** 使用するプロフィール項目 */
        val useProfiles: ArrayList<String> = arrayListOf("fullName", "birthday", "gender", "targetFullName", "targetBirthday", "targetGender")

        //購入をスキップする場合にtrue
        const val skipPurchase = false
        /** 購入時の見出し文字列 */
        const val purchaseHeader = ""

        //表示デバイスの画面サイズ
        var displaySize = Point()

        /** 鑑定の紹介文 */
        const val divinationIntroduction1 = "人が生まれ持った“数字”からあなたの本質やあの人との宿縁を読み解く山田花子の秘術。\n本鑑定では同業すら嫉妬してしまうほどの的中力を誇る山田花子オリジナルの『ルミナ占術』を再現いたします。\n誰もが経験したことのない驚愕の的中力をその目でお確かめ下さい。"

        /**
         * Each introduction section opens with a "・" heading and a blank line, so it reads as a
         * heading followed by a body.
         */
        const val divinationIntroduction2 = "・ルミナチャート\n\nあなたやあの人の生年月日から、その人の本質や人生での宿命、2人の間にある宿縁などを読み解いてまいります。"

        /**
         * Unlike the previous section, this one ends with a newline.
         */
        const val divinationIntroduction3 = "・今の恋状況やあの人の想いを見る現状や気持ちのタロット\n\nルミナチャート上にタロットをスプレッドし、現状がどうなっているのか、あの人がどんな想いをいただいているのかを読み解いてまいります。\n"


        /** 鑑定結果入力画面のタイトル、サブタイトルの指定 */
        //マイプロフィール未入力のタイトルと内容
        const val preResultProfileNothingMainMessage = "プロフィールが登録されていません。"
        /**
         * Main and sub messages come in pairs: the main line is the title and the sub line says
         * what pressing OK does.
         */
        const val preResultProfileNothingSubMessage = "OKを押すとプロフィール登録画面へ移動します。"
        //マイプロフィールの情報不足のタイトルと内容
        const val preResultProfileShortageMainMessage = "プロフィール情報が不足しています。"
        /**
         * This text is for two-person menus, where both the user's and the other person's profiles
         * must be filled in.
         */
        const val preResultProfileShortageSubMessage = "このメニューは二人用メニューです。自分と相手のプロフィールを入力してください。「OK」を押すとプロフィール登録画面へ移動します。"

        /** 通信異常のタイトルと内容 */
        const val connectionErrorMainMessage = "サーバーとの通信に失敗しました。"
        /**
         * This pair is paired in the same title-and-body way for a failed server exchange.
         */
        const val connectionErrorSubMessage = "通信環境をお確かめ下さい。"

        /** レビューのお願いのやり取り */
        //5つ星の件
        const val isRecommendMessage = "いつもご利用誠にありがとうございます。\nこちらの鑑定は「★５のレビュー」を頂くことで、無料開放される特別メニューとなっております。"
        //それ以外
        const val isReviewdMainMessage = "レビューのお願い"
        /**
         * This message is the title-and-body pair for a general review request. isRecommendMessage
         * above is a single text for the menu unlocked by a five-star review.
         */
        const val isReviewdSubMessage = "いつもご利用誠にありがとうございます。\n先生の励みになりますのでよろしければ励ましのレビューをお寄せ下さい。"

        //大カテゴリーの文字列のリスト
        val menuCategories = arrayListOf("完全無料", "特別パック", "年運", "人生", "出会い",
                "恋愛", "不倫", "復縁", "結婚", "仕事",
                "あの人の気持ち", "片想い", "2人の宿縁", "官能",
                "恋の行方", "苦しい恋", "復活愛", "特別価格あの人の気持ち")

        //レビュー審査で問題となるカテゴリー
        val hasProblemAppleReviewCategory = arrayListOf("官能")

        /** 占師の紹介文 */
        const val fortuneTellerText1 = "鑑定歴１7年以上。\n10代の終わりにタロット占いを受けたことをきっかけに占いに目覚め、いままで販売員、飲食店のマネージャー カフェプロデューサー 外資系生命保険会社営業を経験する傍ら、鑑定を行っていた。\n\n2011年2月に会社を辞め、将来を考えていたところ、2011年の東日本大震災を目の当たりにして生かされた命に意味を強く感じ、「人の役に立つため」占い師として生きていくことを決意。\n\n2011年8月に占いサロンルミナをオープン。\n鑑定実績人数はサロン開業以来約8000人以上年間850人以上を鑑定する。\n\n「言葉の力」を信じ、クライアントの人生に可能性を見いだし、悩みが解決する独自手法にたどり着く。\n当たることや伝わる鑑定を大切にし、人に寄り添いながら、人生を明るい未来に導いている。\n豊かで楽しい占い師が増えるよう後進の育成を行い、独自手法の[ルミナ式スムルタロット占術]を伝授している。\n\n\n※1　2011年8月～2019年5月の対面鑑定実績 (株)サンプル調べ\n\n\n■テレビ\n・CCnet『RealIntention』2018年12月1日出演\n\n ■ラジオ ・FM PiPi『PiPi Twilight Way』2018年4月23日出演\n\n■雑誌\n地域情報雑誌KELLY　2017年9月号　2017年9月23日発売\n\n■講座その他\n『ルミナ式スムルタロット占術講座』 2012年7月18日他　開催\n2019年6月1日　クローバー出版オンラインサロン\n「6か月実践　一流タロット占い師養成プログラム」リリース"

        const val fortuneTellerText2 = "皆様、初めまして。\n占い師　山田花子と申します。\n\n私は、人生が幸せになるための道筋をつける鑑定を日々お届けしています。\n私は人生に無駄な経験などないと強く信じています。そして未来はいかようにも造ることができると考えています。\n\n占いという漢字の意味をご存じでしょうか？\n「占」という漢字はトと口が上下で合わさった漢字です。ここでいう「ト」は下の口を刺す鍵の役割があります。\n口は祝詞を入れる器の意味。そして「うらない」は「裏成り（うらなり）」の言葉が変化したものとも言われます。裏成りとは真実という意味です。\n\n古代の政治は真実を把握し、表に真実を出さないことで戦略を立て、民をまとめていた……占いを政治や戦略につかっていたのです。 あなたの人生に占いという戦略を。\n今のご自身の「困り事に対して」使うイメージをお持ちください。\nきっと助けになり、「穏やかな日々」をもたらしてくれるはずです。\nその力添えができたらとても光栄です。"

        /**
         * お問い合わせメールの本文と件名
         */

        const val mailBody = "平素はルミナ占いをご愛顧いただき誠にありがとうございます。\n以下お問い合わせ内容をご記述の上、送信ボタンを押していただけますようお願いいたします。\n\n◆端末情報：<description>\n◆メニュー名：\n◆お名前：\n◆お問い合わせ内容：\n\n\n"
        /**
         * This compiles as a const because both operands are const strings. It joins the subject
         * prefix to the projectName constant, giving a subject that ends in "TellerFortune".
         */
        const val mailTitle = "問い合わせ：" + projectName

        /** 条件がtrueならotherを、falseならnullを返す */
        infix fun <T> Boolean.then(other: T): T? = if (this) other else null
    }
}

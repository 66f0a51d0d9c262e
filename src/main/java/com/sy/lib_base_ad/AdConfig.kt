package com.sy.lib_base_ad

/**
 * Ad ids and options for one ad network, filled from the switch config before the SDK init.
 */
class AdConfig {
    /**
     * An empty string means unset. The TopOn init refuses to start when adAppId or adAppKey is
     * empty.
     */
    var adAppId: String = ""
    var adAppKey: String = ""
    var wxAppId: String = ""
    var splashId: String = ""
    var interactionId: String = ""
    var bannerId: String = ""
    var fullScreenVideoId: String = ""
    var rewardVideoId: String = ""
    var informationFlowId: String = ""

    /** CSJ: load through the GroMore mediation */
    var csjUseMediation: Boolean = false

    /** CSJ mediation: custom local config JSON, empty for none */
    var splashConfig: String = ""

    /** CSJ privacy: limit personalised ads */
    var personalizedAdStatus: Boolean = false
    var splashOrientation: SplashOrientation = SplashOrientation.VERTICAL

    /** CSJ mediation: fallback splash of another network, null for none */
    var csjSplashRequestInfo: CsjSplashRequestInfo? = null

    /** 开屏超时（毫秒） */
    var splashTimeOut: Int = 3000
    /**
     * Sizes are in dp, and 0 means not set. The TopOn banner load passes bannerDpWidth and
     * bannerDpHeight on.
     */
    var flowAdDpWidth: Int = 0
    var flowAdDpHeight: Int = 0
    var bannerDpWidth: Int = 0
    var bannerDpHeight: Int = 0

    /**
     * Lists only the ids. The app key, wxAppId and the mediation options are left out.
     */
    override fun toString() =
        "AdConfig(adAppId=$adAppId, splashId=$splashId, interactionId=$interactionId, bannerId=$bannerId, " +
                "fullScreenVideoId=$fullScreenVideoId, rewardVideoId=$rewardVideoId, informationFlowId=$informationFlowId)"
}

/** num is the SDK's orientation constant */
enum class SplashOrientation(val num: Int) {
    VERTICAL(1),
    HORIZONTAL(2),
}

/**
 * The other network's splash for CSJ mediation: which network it is, its code id and its app
 * credentials.
 */
class CsjSplashRequestInfo(
    val platform: Platform,
    val platformSplashCodeId: String,
    val appId: String,
    val appKey: String,
) {
    enum class Platform(val platformName: String) {
        GDT("gdt"),
        KS("ks"),
        BAIDU("baidu"),
    }
}

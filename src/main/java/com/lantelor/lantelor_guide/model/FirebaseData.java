/*
 * Holds remote settings as plain values: identifiers for several ad networks, mode strings and a
 * native-ads flag, and a group of update fields. It includes the Unity Ads game and placement IDs
 * that UnityAd reads. One constructor fills every field at once, and each field then has a getter
 * and a setter with no checks, defaults or conversions. The class interprets none of the values;
 * their meaning lies with the code that reads them.
 */
package com.lantelor.lantelor_guide.model;

public class FirebaseData {
    /**
     * One identifier field per ad network and format; any value, null included, is stored exactly
     * as given.
     */
    private String AdmobUnitId;
    private String AdmobBannerUnitId;
    private String AdmobInterUnitId;
    private String AdmobRewardedVideoUnitId;
    private String AdmobNativeUnitId;
    private String FacebookBannerUnitId;
    private String FacebookInterUnitId;
    private String FacebookNativeUnitId;
    /**
     * UnityAd reads these four Unity fields through Config.firebaseData getters at each call
     * rather than keeping a copy. A setter call therefore affects the next initialize, load, show
     * or placement comparison there.
     */
    private String UnityGameID;
    private String UnityAdBannerUnitId;
    private String UnityAdInterUnitId;
    private String UnityAdRewardedVideoUnitId;
    private String AppodealAppKey;
    private String AdColonyAppId;
    private String AdColonyInterUnitIdId;
    private String AdColonyRewardIdUnitIdId;
    /**
     * The mode values are kept as strings, except ModeAdsNative, which is a boolean. No allowed
     * set of values is enforced here.
     */
    private String ModeAdsBanner;
    private String ModeAdsInterstitial;
    private String ModeAdsRewardedVideo;
    private boolean ModeAdsNative;
    private String ModeButtonAdsAction;
    private String ModeOffVersion;
    /**
     * The update fields are stored independently of each other; nothing here ties the title,
     * message or action strings to updateState being true.
     */
    private boolean updateState;
    private String updateTitle, updateMsg, updateAction;
    private boolean updateClosed;

    /**
     * Takes all 27 values by position, in the same order as the field declarations. 24 of them are
     * Strings, so swapping two adjacent string arguments still compiles and stores identifiers in
     * the wrong fields. The three booleans sit at positions 20, 23 and 27: modeAdsNative,
     * updateState and updateClosed.
     */
    public FirebaseData(String admobUnitId, String admobBannerUnitId, String admobInterUnitId, String admobRewardedVideoUnitId, String admobNativeUnitId, String facebookBannerUnitId, String facebookInterUnitId, String facebookNativeUnitId, String unityGameID, String unityAdBannerUnitId, String unityAdInterUnitId, String unityAdRewardedVideoUnitId, String appodealAppKey, String adColonyAppId, String adColonyInterUnitIdId, String adColonyRewardIdUnitIdId, String modeAdsBanner, String modeAdsInterstitial, String modeAdsRewardedVideo, boolean modeAdsNative, String modeButtonAdsAction, String modeOffVersion, boolean updateState, String updateTitle, String updateMsg, String updateAction, boolean updateClosed) {
        AdmobUnitId = admobUnitId;
        AdmobBannerUnitId = admobBannerUnitId;
        AdmobInterUnitId = admobInterUnitId;
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
        AdmobNativeUnitId = admobNativeUnitId;
        FacebookBannerUnitId = facebookBannerUnitId;
        FacebookInterUnitId = facebookInterUnitId;
        FacebookNativeUnitId = facebookNativeUnitId;
        UnityGameID = unityGameID;
        UnityAdBannerUnitId = unityAdBannerUnitId;
        UnityAdInterUnitId = unityAdInterUnitId;
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
        AppodealAppKey = appodealAppKey;
        AdColonyAppId = adColonyAppId;
        AdColonyInterUnitIdId = adColonyInterUnitIdId;
        AdColonyRewardIdUnitIdId = adColonyRewardIdUnitIdId;
        ModeAdsBanner = modeAdsBanner;
        ModeAdsInterstitial = modeAdsInterstitial;
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
        ModeAdsNative = modeAdsNative;
        ModeButtonAdsAction = modeButtonAdsAction;
        ModeOffVersion = modeOffVersion;
        // The this prefix is needed for these lowercase fields because the parameters share their
        // exact names. The capitalized fields above differ from their parameters by case alone.
        this.updateState = updateState;
        this.updateTitle = updateTitle;
        this.updateMsg = updateMsg;
        this.updateAction = updateAction;
        this.updateClosed = updateClosed;
    }

    public String getModeButtonAdsAction() {
        return ModeButtonAdsAction;
    }

    public void setModeButtonAdsAction(String modeButtonAdsAction) {
        ModeButtonAdsAction = modeButtonAdsAction;
    }

    /**
     * Returns the same field as getModeAdsNative, so the two accessors always agree.
     */
    public boolean isModeAdsNative() {
        return ModeAdsNative;
    }

    public String getAdColonyAppId() {
        return AdColonyAppId;
    }

    public void setAdColonyAppId(String adColonyAppId) {
        AdColonyAppId = adColonyAppId;
    }

    public String getAdColonyInterUnitIdId() {
        return AdColonyInterUnitIdId;
    }

    public void setAdColonyInterUnitIdId(String adColonyInterUnitIdId) {
        AdColonyInterUnitIdId = adColonyInterUnitIdId;
    }

    public String getAdColonyRewardIdUnitIdId() {
        return AdColonyRewardIdUnitIdId;
    }

    public void setAdColonyRewardIdUnitIdId(String adColonyRewardIdUnitIdId) {
        AdColonyRewardIdUnitIdId = adColonyRewardIdUnitIdId;
    }

    public String getAdmobUnitId() {
        return AdmobUnitId;
    }

    public void setAdmobUnitId(String admobUnitId) {
        AdmobUnitId = admobUnitId;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public void setAdmobBannerUnitId(String admobBannerUnitId) {
        AdmobBannerUnitId = admobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public void setAdmobInterUnitId(String admobInterUnitId) {
        AdmobInterUnitId = admobInterUnitId;
    }

    public String getAdmobRewardedVideoUnitId() {
        return AdmobRewardedVideoUnitId;
    }

    public void setAdmobRewardedVideoUnitId(String admobRewardedVideoUnitId) {
        AdmobRewardedVideoUnitId = admobRewardedVideoUnitId;
    }

    public String getAdmobNativeUnitId() {
        return AdmobNativeUnitId;
    }

    public void setAdmobNativeUnitId(String admobNativeUnitId) {
        AdmobNativeUnitId = admobNativeUnitId;
    }

    public String getFacebookBannerUnitId() {
        return FacebookBannerUnitId;
    }

    public void setFacebookBannerUnitId(String facebookBannerUnitId) {
        FacebookBannerUnitId = facebookBannerUnitId;
    }

    public String getFacebookInterUnitId() {
        return FacebookInterUnitId;
    }

    public void setFacebookInterUnitId(String facebookInterUnitId) {
        FacebookInterUnitId = facebookInterUnitId;
    }

    public String getFacebookNativeUnitId() {
        return FacebookNativeUnitId;
    }

    public String getUnityAdBannerUnitId() {
        return UnityAdBannerUnitId;
    }

    public void setUnityAdBannerUnitId(String unityAdBannerUnitId) {
        UnityAdBannerUnitId = unityAdBannerUnitId;
    }

    public String getAppodealAppKey() {
        return AppodealAppKey;
    }

    public void setAppodealAppKey(String appodealAppKey) {
        AppodealAppKey = appodealAppKey;
    }

    public void setFacebookNativeUnitId(String facebookNativeUnitId) {
        FacebookNativeUnitId = facebookNativeUnitId;
    }

    /**
     * Passed as the game ID to every UnityAds.initialize call in UnityAd.
     */
    public String getUnityGameID() {
        return UnityGameID;
    }

    public void setUnityGameID(String unityGameID) {
        UnityGameID = unityGameID;
    }

    /**
     * UnityAd compares placement IDs from SDK events against this value with equals. If it is
     * changed after a load, ready events for the old ID no longer set the interstitial flag.
     */
    public String getUnityAdInterUnitId() {
        return UnityAdInterUnitId;
    }

    public void setUnityAdInterUnitId(String unityAdInterUnitId) {
        UnityAdInterUnitId = unityAdInterUnitId;
    }

    /**
     * Changing this after a load means ready events for the old ID no longer set the rewarded flag
     * or call onAdLoaded. Start and finish events for that old ID are ignored as well.
     */
    public String getUnityAdRewardedVideoUnitId() {
        return UnityAdRewardedVideoUnitId;
    }

    public void setUnityAdRewardedVideoUnitId(String unityAdRewardedVideoUnitId) {
        UnityAdRewardedVideoUnitId = unityAdRewardedVideoUnitId;
    }

    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public void setModeAdsBanner(String modeAdsBanner) {
        ModeAdsBanner = modeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public void setModeAdsInterstitial(String modeAdsInterstitial) {
        ModeAdsInterstitial = modeAdsInterstitial;
    }

    public String getModeAdsRewardedVideo() {
        return ModeAdsRewardedVideo;
    }

    public void setModeAdsRewardedVideo(String modeAdsRewardedVideo) {
        ModeAdsRewardedVideo = modeAdsRewardedVideo;
    }

    public boolean getModeAdsNative() {
        return ModeAdsNative;
    }

    public void setModeAdsNative(boolean modeAdsNative) {
        ModeAdsNative = modeAdsNative;
    }

    public boolean isUpdateState() {
        return updateState;
    }

    public void setUpdateState(boolean updateState) {
        this.updateState = updateState;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(String updateMsg) {
        this.updateMsg = updateMsg;
    }

    public String getUpdateAction() {
        return updateAction;
    }

    public void setUpdateAction(String updateAction) {
        this.updateAction = updateAction;
    }

    public boolean isUpdateClosed() {
        return updateClosed;
    }

    public void setUpdateClosed(boolean updateClosed) {
        this.updateClosed = updateClosed;
    }

    /**
     * Stored as a string, and no comparison with any app version happens in this class.
     */
    public String getModeOffVersion() {
        return ModeOffVersion;
    }

    public void setModeOffVersion(String modeOffVersion) {
        ModeOffVersion = modeOffVersion;
    }
}

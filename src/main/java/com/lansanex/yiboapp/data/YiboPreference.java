/*
 * Keeps the app's settings in one SharedPreferences file behind typed getters and setters, shared
 * as a single instance tied to the application context. Every reader supplies a default for a
 * missing key: empty text for strings, 0 for numbers, and a default chosen per switch for
 * booleans. Writers use apply(), so later reads see the value at once while the disk write
 * finishes in the background; only the crash time is committed synchronously. Callers such as
 * UsualMethod reach it with any Context through instance(), which resolves it to the application.
 */
package com.lansanex.yiboapp.data;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.lansanex.yiboapp.application.YiboApplication;

/**
 * The app's stored settings: session token, routes, saved config and the user's switches.
 */
public class YiboPreference {

    /**
     * Renaming the file loses every saved value, since reads would open a new, empty file.
     */
    private static final String NAME = "yibo_preference";
    /**
     * Read and replaced only inside the synchronized instance().
     */
    private static YiboPreference instance;

    /**
     * Kept so instance() can tell whether the next caller's application is the same one.
     */
    private final Context app;
    private final SharedPreferences sp;

    private YiboPreference(Context app) {
        this.app = app;
        // Private mode: only this app can read the file.
        sp = app.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The preferences of the running application (made again only when the application changed).
     */
    public static synchronized YiboPreference instance(Context context) {
        // an activity's field initializers run before it has a base context: take the application
        boolean unattached = context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null;
        // A null context and one not yet attached both resolve to the application instance.
        // Otherwise the context's own application is kept, so an activity is never held here.
        Context app = context != null && !unattached ? context.getApplicationContext() : YiboApplication.getInstance();
        // Last resort when no application is available: the given context is used as it is.
        if (app == null) app = context;
        // Compared by identity: the same application reuses this object, so all callers share one
        // SharedPreferences handle.
        if (instance == null || instance.app != app) {
            instance = new YiboPreference(app);
        }
        return instance;
    }

    private String str(String key) {
        // Missing string keys read as empty text.
        return sp.getString(key, "");
    }

    private void put(String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    private boolean bool(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    private void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    private void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    // session
    public String getToken() { return str("token"); }
    public void setToken(String token) { put("token", token); }

    public String getUsername() { return str("username"); }
    public void saveUsername(String username) { put("username", username); }

    public String getPwd() { return str("pwd"); }
    public void savePwd(String pwd) { put("pwd", pwd); }

    public String getLoginUuid() { return str("loginUuid"); }
    public void setLoginUuid(String loginUuid) { put("loginUuid", loginUuid); }

    /**
     * A random id made on first use and kept from then on.
     */
    public String getDeviceId() {
        // The first read with no stored id makes a random UUID and stores it; later reads return
        // the same id until the app's data is cleared.
        String id = str("deviceId");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            put("deviceId", id);
        }
        return id;
    }

    public int getAccountMode() { return sp.getInt("accountMode", 0); }
    public void setAccountMode(int accountMode) { sp.edit().putInt("accountMode", accountMode).apply(); }

    public String getUserHeader() { return str("userHeader"); }
    public void setUserHeader(String userHeader) { put("userHeader", userHeader); }

    /**
     * 0 when no password change time was saved.
     */
    public long getUpdatePasswordTimestamp() { return sp.getLong("updatePasswordTimestamp", 0L); }
    public void setUpdatePasswordTimestamp(long timestamp) { put("updatePasswordTimestamp", timestamp); }

    /**
     * 0 means no crash time was saved.
     */
    public long getLastCrashTime() { return sp.getLong("lastCrashTime", 0L); }
    /** Written at once: the process is about to end. */
    public void setLastCrashTime(long time) { sp.edit().putLong("lastCrashTime", time).commit(); }

    /**
     * Read only; no method here writes this key.
     */
    public long getConfirmtime() { return sp.getLong("confirmtime", 0L); }

    // routes
    public String getBaseUrl() { return str("baseUrl"); }
    public void saveBaseUrl(String baseUrl) { put("baseUrl", baseUrl); }

    public String getROUTE_URLS() { return str("ROUTE_URLS"); }
    public void setROUTE_URLS(String routes) { put("ROUTE_URLS", routes); }

    public String getCHOOSE_ROUTE_NAME() { return str("CHOOSE_ROUTE_NAME"); }
    public void setCHOOSE_ROUTE_NAME(String name) { put("CHOOSE_ROUTE_NAME", name); }

    /**
     * 0 when no route was chosen.
     */
    public int getCHOOSE_ROUTE_ID() { return sp.getInt("CHOOSE_ROUTE_ID", 0); }
    public void setCHOOSE_ROUTE_ID(int id) { sp.edit().putInt("CHOOSE_ROUTE_ID", id).apply(); }

    // saved server data
    public String getSysConfig() { return str("sysConfig"); }
    public void saveConfig(String json) { put("sysConfig", json); }

    /** The saved game list as JSON; an empty list when none is saved. */
    public String getLotterys() { String json = str("lotterys"); return json.isEmpty() ? "[]" : json; }
    public void saveLotterys(String json) { put("lotterys", json); }

    /**
     * UsualMethod.isPeilvVersionMethod compares this value against "2".
     */
    public String getGameVersion() { return str("gameVersion"); }
    public void saveGameVersion(String version) { put("gameVersion", version); }

    public String getYjfMode() { return str("yjfMode"); }
    public void saveYjfMode(String yjfMode) { put("yjfMode", yjfMode); }

    public String getNativeStyle() { return str("nativeStyle"); }
    public void saveNativeStyle(String nativeStyle) { put("nativeStyle", nativeStyle); }

    public void setLauncherImg(String launcherImg) { put("launcherImg", launcherImg); }

    // switches
    public boolean isButtonSoundAllow() { return bool("buttonSoundAllow", true); }
    /**
     * Button sound, draw sound, reminders, update checks, countdown, bet confirmation and lottery
     * notice default to on; the other switches below default to off.
     */
    public void setButtonSoundAllow(boolean allow) { put("buttonSoundAllow", allow); }

    public boolean isKaiJiangSoundAllow() { return bool("kaiJiangSoundAllow", true); }
    public void setKaiJiangSoundAllow(boolean allow) { put("kaiJiangSoundAllow", allow); }

    public boolean isWarmRemind() { return bool("warmRemind", true); }
    public void setWarmRemind(boolean remind) { put("warmRemind", remind); }

    public boolean isAutoCheckUpdate() { return bool("autoCheckUpdate", true); }
    public void setAutoCheckUpdate(boolean check) { put("autoCheckUpdate", check); }

    public boolean isShowCountDown() { return bool("showCountDown", true); }
    public void setShowCountDown(boolean show) { put("showCountDown", show); }

    public boolean isStartNetworkService() { return bool("startNetworkService", false); }
    public void setStartNetworkService(boolean start) { put("startNetworkService", start); }

    public boolean isShowBetConfirmDialog() { return bool("showBetConfirmDialog", true); }
    public void setShowBetConfirmDialog(boolean show) { put("showBetConfirmDialog", show); }
    /**
     * Another name for setShowBetConfirmDialog; it writes the same key.
     */
    public void syncIsShowBetConfirmDialog(boolean show) { setShowBetConfirmDialog(show); }

    public boolean isShowLotteryNotice() { return bool("showLotteryNotice", true); }
    public void setShowLotteryNotice(boolean show) { put("showLotteryNotice", show); }

    public boolean hasTouzhuAsk() { return bool("touzhuAsk", false); }
    public void setTouzhuAsk(boolean ask) { put("touzhuAsk", ask); }

    /**
     * Read only; defaults to off when never written.
     */
    public boolean getMessagePush() { return bool("messagePush", false); }

    public boolean isNightMode() { return bool("nightMode", false); }
    public void setIsNightMode(boolean night) { put("nightMode", night); }

    public boolean isChangeMode() { return bool("changeMode", false); }
    public void setChangeMode(boolean changed) { put("changeMode", changed); }

    /**
     * Unlike the other strings, a missing theme mode reads as "0" rather than empty text.
     */
    public String getThemeStyleMode() { return sp.getString("themeStyleMode", "0"); }
    public void setThemeStyleMode(String mode) { put("themeStyleMode", mode); }
}

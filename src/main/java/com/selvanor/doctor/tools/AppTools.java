package com.selvanor.doctor.tools;

import android.content.Context;

import com.selvanor.doctor.ApplicationRMedal;
import com.selvanor.doctor.modelbean.UserBean;
import com.veni.tools.util.JsonUtils;
import com.veni.tools.util.SPUtils;

/**
 * The saved user and the chat state (role, consultation kind, appointment, consultation, partner,
 * group), kept in the app's preferences.
 */
public class AppTools {

    /** The saved user, or null when none is saved. */
    public static UserBean getUserBean(Context context) {
        // A null default tells an unsaved user apart from a saved one.
        String json = SPUtils.getString(context, "userBean", null);
        return json == null ? null : JsonUtils.fromJson(json, UserBean.class);
    }

    public static void saveUserBean(Context context, String json) {
        SPUtils.put(context, "userBean", json);
    }

    private static String get(String key, String defValue) {
        // Uses the application instance, so these need no Context but work only after
        // ApplicationRMedal.onCreate.
        return SPUtils.getString(ApplicationRMedal.getInstance(), key, defValue);
    }

    private static void set(String key, String value) {
        SPUtils.put(ApplicationRMedal.getInstance(), key, value);
    }

    /** The user's role: "patient" unless another is stored. */
    public static String getRole() {
        // The preference keys are fixed; renaming one loses values saved under the old key.
        return get("info", "patient");
    }

    public static void setRole(String role) {
        set("info", role);
    }

    /** "0" for a private consultation. */
    public static String getConsultationKind() {
        return get("info1", "0");
    }

    public static void setConsultationKind(String kind) {
        set("info1", kind);
    }

    public static String getAppo_id() {
        return get("appo_id", "90");
    }

    public static void setAppo_id(String appoId) {
        set("appo_id", appoId);
    }

    public static String getConid() {
        // An empty string, not null, when unset; test with isEmpty().
        return get("conid", "");
    }

    public static void setConid(String conid) {
        set("conid", conid);
    }

    public static String getYourID() {
        return get("yourID", "");
    }

    public static void setYourID(String yourID) {
        set("yourID", yourID);
    }

    public static String getGroup() {
        return get("group", "");
    }

    public static void setGroup(String group) {
        set("group", group);
    }
}

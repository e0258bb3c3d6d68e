// Stand-in for the RongCloud IM SDK: base of every message body. A registered subclass is sent as
// the bytes of encode() and rebuilt on the receiving side through its (byte[]) constructor.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The sender's info to carry inside the message (none by default). */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The carried user info as {"id","name","portrait"}, or null when none is set. */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("id", userInfo.getUserId());
            json.put("name", userInfo.getName());
            json.putOpt("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString());
            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The user info that getJSONUserInfo wrote. */
    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String portrait = json.optString("portrait", null);
        return new UserInfo(json.optString("id", null), json.optString("name", null), portrait == null ? null : Uri.parse(portrait));
    }
}

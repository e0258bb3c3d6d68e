// Stand-in for the RongCloud IM SDK: base of every message body. A registered subclass is sent as
// the bytes of encode() and rebuilt on the receiving side through its (byte[]) constructor.
package io.rong.imlib.model;

import android.os.Parcelable;

import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {

    public abstract byte[] encode();

    /** The sender's info carried inside the message: none here, as this stand-in attaches none. */
    public JSONObject getJSONUserInfo() {
        return null;
    }
}

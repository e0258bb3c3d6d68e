/*
 * Defines a chat message that carries a type string and five text slots, registered with the chat
 * library under the tag RCD:TstMsg. encode writes a JSON object whose "extra" field holds a second
 * JSON object as a string, and the byte[] constructor parses both levels to fill the slots
 * according to the type. The Parcel constructor and writeToParcel move the same six fields in the
 * same order, and CREATOR hands every parcel read to that constructor.
 * CustomizeMessageItemProvider reads these fields to draw the card.
 */
package com.selvanor.doctor.ui.rongyun;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.veni.tools.LogUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.message.InformationNotificationMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RCD:TstMsg", flag = 1)
public class CustomizeMessage extends InformationNotificationMessage {
    public CustomizeMessage(byte[] data) {

        String jsonStr = null;


        try {
            // The bytes are decoded as UTF-8, the same charset encode uses.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // extra arrives as a string holding JSON, as encode writes it, so it is parsed a
            // second time; a missing extra key throws JSONException and ends decoding.
            JSONObject extra=new JSONObject(jsonObj.getString("extra"));
            // The sender's info, when the message carries it, as encode writes it.
            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }
            // The type is kept even when it matches none of the branches below, and in that case
            // all five contents stay null.
            this.type = extra.optString("type");
            // For zdwc the keys zs, zyzz, zd and zx fill content1 to content4; optString gives an
            // empty string for a missing key.
            if (extra.optString("type").equals("zdwc")) {
                this.content1 = extra.optString("zs");
                this.content2 = extra.optString("zyzz");
                this.content3 = extra.optString("zd");
                this.content4 = extra.optString("zx");
            } else if (extra.optString("type").equals("cf")) {
                // For cf the keys zc, sl, yf and jg fill content1 to content4, in the same order
                // encode writes them.
                this.content1 = extra.optString("zc");
                this.content2 = extra.optString("sl");
                this.content3 = extra.optString("yf");
                this.content4 = extra.optString("jg");
            }else if (extra.optString("type").equals("qrcf")) {
                // qrcf carries only its type, so fixed text fills content1 to content4 and
                // content5 stays null.
                this.content1 = "诊断完成";
                this.content2 = "诊断完成";
                this.content3 = "诊断完成";
                this.content4 = "诊断完成";
            }else if (extra.optString("type").equals("ghcg")) {
                // ghcg and ghcg1 also set content5, the slot the item provider shows for these two
                // types.
                this.content1 = "患者已确认处方";
                this.content2 = "患者已确认处方";
                this.content3 = "患者已确认处方";
                this.content4 = "患者已确认处方";
                this.content5 = "患者已确认处方";
            }else if (extra.optString("type").equals("ghcg1")) {
                this.content1 = "挂号成功，赶紧开始对话吧！";
                this.content2 = "挂号成功，赶紧开始对话吧！";
                this.content3 = "挂号成功，赶紧开始对话吧！";
                this.content4 = "挂号成功，赶紧开始对话吧！";
                this.content5 = "挂号成功，赶紧开始对话吧！";
            }

        } catch (JSONException e) {
            // On malformed JSON, fields already set keep their values and the rest stay null.
            Log.e("RmJSONException", e.getMessage());
        }

    }

    /**
     * This empty constructor is used by obtain, which then sets every field.
     */
    public CustomizeMessage() {

    }

    /**
     * type must be non-null because encode compares it with equals; the contents may hold any
     * text, including quotes, since encode escapes them through Gson.
     */
    public static CustomizeMessage obtain(String type, String content1, String content2, String content3, String content4, String content5) {
        CustomizeMessage model = new CustomizeMessage();
        model.type = type;
        model.content1 = content1;
        model.content2 = content2;
        model.content3 = content3;
        model.content4 = content4;
        model.content5 = content5;
        return model;

    }

    /**
     * 序列化
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        JSONObject extra=new JSONObject();
        try {
            extra.put("type", this.type);
            // extras is built by hand, and Gson.toJson on a String yields a quoted, escaped JSON
            // literal, so a content of a"b becomes "a\"b" and the result still parses; each branch
            // also repeats type inside extras.
            String extras="";
            if (this.type.equals("zdwc")) {
                 extras = "{" + "\"zs\":" + new Gson().toJson(this.content1) + "," + "\"" + "zyzz\":" + new Gson().toJson(this.content2) + "," + "\"" + "zd\":" + new Gson().toJson(this.content3) + "," + "\"" + "zx\":" + new Gson().toJson(this.content4) + ","+ "\"" + "type\":" + new Gson().toJson(this.type)+"}";
            } else if (this.type.equals("cf")) {
                 extras = "{" + "\"zc\":" + new Gson().toJson(this.content1) + "," + "\"" + "sl\":" + new Gson().toJson(this.content2) + "," + "\"" + "yf\":" + new Gson().toJson(this.content3) + "," + "\"" + "jg\":" + new Gson().toJson(this.content4) + ","+ "\"" + "type\":" + new Gson().toJson(this.type)+"}";
            }else {
                 // Other types send only their type, and the byte[] constructor refills their
                 // texts from constants.
                 extras = "{" + "\"type\":" + new Gson().toJson(this.type)+"}";
            }
            // content5 goes into the top-level content key, which the byte[] constructor does not
            // read back.
            jsonObj.put("content", this.content5);
            // extras is put as a string, not as a nested object, so the receiving side has to
            // parse it again, as the byte[] constructor does.
            jsonObj.put("extra", extras);
            // Sender info is added only when it is set, under the user key that the byte[]
            // constructor checks for.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        }
        LogUtils.e("-------"+jsonObj);


        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only when the UTF-8 conversion throws.
        return null;
    }

    /**
     * Parcelable requires this creator; each parcel read goes through the Parcel constructor.
     */
    public static final Creator<CustomizeMessage> CREATOR = new Creator<CustomizeMessage>() {

        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source);
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };

    /**
     * 从 Parcel 中读取消息属性。
     */
    public CustomizeMessage(Parcel in) {

        //这里可继续增加你消息的属性
        this.type = ParcelUtils.readFromParcel(in);
        // Reads must follow the order writeToParcel uses, type first and then content1 to
        // content5; changing one side alone would shift every field.
        this.content1 = ParcelUtils.readFromParcel(in);
        this.content2 = ParcelUtils.readFromParcel(in);
        this.content3 = ParcelUtils.readFromParcel(in);
        this.content4 = ParcelUtils.readFromParcel(in);
        this.content5 = ParcelUtils.readFromParcel(in);



    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //这里可继续增加你消息的属性
        ParcelUtils.writeToParcel(dest, type);
        // The write order must match the read order in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, content1);
        ParcelUtils.writeToParcel(dest, content2);
        ParcelUtils.writeToParcel(dest, content3);
        ParcelUtils.writeToParcel(dest, content4);
        ParcelUtils.writeToParcel(dest, content5);

    }

    /*
    * 消息类型
    * */
    public String type;
    /**
     * For zdwc, content1 to content4 hold zs, zyzz, zd and zx; for cf they hold zc, sl, yf and jg;
     * decoding sets content5 only for ghcg and ghcg1.
     */
    public String content1;
    public String content2;
    public String content3;
    public String content4;
    public String content5;
}

/*
 * Gson maps JSON keys such as user_id and head_img onto same-named fields, which is why the
 * getters keep the underscores. getYS returns a JSON array of these.
 */
package com.selvanor.doctor.modelbean;

/**
 * One expert of the expert list.
 */
public class YSBean {
    private String user_id;
    private String realname;
    private String title;
    private String dtitle;
    private String description;
    private String head_img;

    public String getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getTitle() {
        return title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getHead_img() {
        return head_img;
    }
}

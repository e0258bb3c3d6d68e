package com.selvanor.doctor.modelbean;

/**
 * The user that login and register return; mid is the member id.
 */
public class UserBean {
    private String mid;
    private String mobile;
    private String nickname;

    /**
     * The member id; null when the answer lacked "mid".
     */
    public String getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }
}

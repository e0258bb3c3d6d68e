package com.selvanor.doctor.modelbean;

/**
 * Answer of the captcha request.
 */
public class YanzhengmBean {
    /**
     * code has no getter; only msg is read.
     */
    private String code;
    private String msg;

    public String getMsg() {
        return msg;
    }
}

// Stand-in for com.umeng.socialize (SHARE_MEDIA): the sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only WeChat here; the real enum lists many platforms.
     */
    WEIXIN
}

/* Stand-in for the Umeng analytics and share SDK (com.umeng, not served by Maven Central); sends nothing anywhere. */
package com.umeng.socialize.bean;

/** The platforms a share can go to. */
public enum SHARE_MEDIA {
    QQ, QZONE, SINA, WEIXIN, WEIXIN_CIRCLE
}

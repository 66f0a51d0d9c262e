// Stand-in for the Umeng share SDK (not served by any registry): the platforms the app asks for.
package com.umeng.socialize.bean;

/**
 * Only WEIXIN here; the Umeng enum lists many more platforms.
 */
public enum SHARE_MEDIA {
    WEIXIN
}

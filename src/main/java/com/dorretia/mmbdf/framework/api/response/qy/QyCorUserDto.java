/*
 * Carries a String userId and name in public fields, initially null.
 */
package com.dorretia.mmbdf.framework.api.response.qy;

/**
 * 同步用户数据
 *
 */
public class QyCorUserDto {

    public String userId;

    public String name;
}

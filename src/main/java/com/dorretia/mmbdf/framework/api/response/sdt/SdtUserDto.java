/*
 * Two public String fields, userId and name, that start out null.
 */
package com.dorretia.mmbdf.framework.api.response.sdt;

/**
 * 同步用户数据
 *
 */
public class SdtUserDto {

    public String userId;

    public String name;
}

package com.dorretia.mmbdf.framework.api.response.qy;

/**
 * 同步用户数据
 *
 */
public class QyUserDto {

    private String userId;

    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Carries a Long orgId and a String orgName, both null until set.
 */
package com.dorretia.mmbdf.framework.api.response.qy;

/**
 * 同步组织数据
 *
 */
public class QyCorOrgDto {

    public Long orgId;

    public String orgName;
}

package com.dorretia.mmbdf.framework.api.response.qy;

/**
 * 同步组织数据
 *
 */
public class QyCorOrgDto {

    private Long orgId;

    private String orgName;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}

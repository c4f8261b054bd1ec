/*
 * Adds an organisation code to the paging fields inherited from BaseInfo.
 */
package com.lorrevo.basic.beans.core.vo;

/**
 * 机构信息缓存VO
 */
public class OrgInfoCacheVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String orgCode;

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}

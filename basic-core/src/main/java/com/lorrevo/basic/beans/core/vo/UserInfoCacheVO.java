/*
 * Adds a user code to the paging fields inherited from BaseInfo, in the same shape as the
 * organisation cache VO.
 */
package com.lorrevo.basic.beans.core.vo;

/**
 * 用户信息缓存VO
 */
public class UserInfoCacheVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String userCode;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}

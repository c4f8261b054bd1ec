/*
 * Carries one user's menu view returned by E4AService.queryUserMenuInfo: a user code plus lists of
 * menu and control entries. Setters keep the given list and getters return that same reference, so
 * a caller who edits a returned list changes this object.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * @description: 用戶菜单
 **/
public class SMenuUserVO extends BaseInfo {

    private static final long serialVersionUID = 1L;

    private String userCode;
    /**
     * 菜单
     */
    private List<SMenuVO> menus;

    /**
     * 控件
     */
    private List<SMenuCtrlVO> ctrls;


    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public List<SMenuVO> getMenus() {
        return menus;
    }

    public void setMenus(List<SMenuVO> menus) {
        this.menus = menus;
    }

    public List<SMenuCtrlVO> getCtrls() {
        return ctrls;
    }

    public void setCtrls(List<SMenuCtrlVO> ctrls) {
        this.ctrls = ctrls;
    }
}

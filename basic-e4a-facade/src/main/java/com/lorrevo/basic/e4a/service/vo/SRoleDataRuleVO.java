/*
 * Mutable record for one role-to-data-permission link, passed to and from SRoleDataRuleService;
 * each field is a String that starts null and is read and written only through its plain getter
 * and setter, with no checks, defaults or derived values.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

/**
 * Links a role (roleCode) to a data permission item (dataPersId) with a permission type.
 */
public class SRoleDataRuleVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	private String roleCode;
	
	/**
	 * Holds the same id as SRoleDataRuleVO's counterpart SDataPersVO.dataPersId, so with roleCode
	 * it ties one role to one permission item.
	 */
	private String dataPersId;
	
	/**
	 * No set of allowed values is enforced here; whatever string is stored is returned unchanged.
	 */
	private String permisType;
	
	private String rescDesc;
	
	/**
	 * Times are kept as strings in whatever format the caller writes; nothing here parses or
	 * validates them.
	 */
	private String createTime;

	/**
	 * Audit users are not filled in automatically; the caller must set createUser and
	 * lastUpdateUser itself.
	 */
	private String createUser;

	private String lastUpdateUser;

	private String lastUpdateTime;


    /**
     * Setters overwrite without null checks, so passing null clears a field.
     */
    public void setRoleCode(String roleCode){
		this.roleCode = roleCode;
	}

	public String getRoleCode(){
		return roleCode;
	}
    public void setDataPersId(String dataPersId){
		this.dataPersId = dataPersId;
	}
	
	public String getDataPersId(){
		return dataPersId;
	}
    public void setPermisType(String permisType){
		this.permisType = permisType;
	}
	
	public String getPermisType(){
		return permisType;
	}
    public void setRescDesc(String rescDesc){
		this.rescDesc = rescDesc;
	}
	
	public String getRescDesc(){
		return rescDesc;
	}
    public void setCreateTime(String createTime){
		this.createTime = createTime;
	}
	
	public String getCreateTime(){
		return createTime;
	}
    public void setCreateUser(String createUser){
		this.createUser = createUser;
	}
	
	public String getCreateUser(){
		return createUser;
	}
    public void setLastUpdateUser(String lastUpdateUser){
		this.lastUpdateUser = lastUpdateUser;
	}
	
	public String getLastUpdateUser(){
		return lastUpdateUser;
	}
    public void setLastUpdateTime(String lastUpdateTime){
		this.lastUpdateTime = lastUpdateTime;
	}
	
	public String getLastUpdateTime(){
		return lastUpdateTime;
	}
	
	
}

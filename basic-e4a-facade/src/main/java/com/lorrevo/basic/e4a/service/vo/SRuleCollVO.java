/*
 * Carries one rule collection record for SRuleCollService, which takes it both as the filter for
 * its queries and as the record to insert, update, submit, disable or copy. Every field is a
 * String except collTypeList. The accessors do no checks or conversion, so times such as
 * createTime go in and come out as whatever text the caller set.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

import java.util.List;

/**
 * 策略配置VO
 */
public class SRuleCollVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	private String ruleCollId;
	
	private String ruleCollDesc;
	
	private String ruleCollType;
	
	/**
	 * Status is free text. submitSRuleColl and disableSRuleColl in SRuleCollService take this
	 * object, but the class itself enforces no range of values.
	 */
	private String status;
	
	private String legalOrgCode;
	
	private String createTime;

	private String createUser;

	private String lastUpdateUser;

	private String lastUpdateTime;
	
	private String bizStage;
	
	private String isProvince;
	
	/**
	 * A list of collection types kept next to the single ruleCollType; nothing here keeps the two
	 * in step, so code that reads one does not see the other.
	 */
	private List<String> collTypeList;


    public void setIsProvince(String isProvince){
		this.isProvince = isProvince;
	}
	
	public String getIsProvince(){
		return isProvince;
	}

    public void setRuleCollId(String ruleCollId){
		this.ruleCollId = ruleCollId;
	}
	
	public String getRuleCollId(){
		return ruleCollId;
	}
    public void setRuleCollDesc(String ruleCollDesc){
		this.ruleCollDesc = ruleCollDesc;
	}
	
	public String getRuleCollDesc(){
		return ruleCollDesc;
	}
    public void setRuleCollType(String ruleCollType){
		this.ruleCollType = ruleCollType;
	}
	
	public String getRuleCollType(){
		return ruleCollType;
	}
    public void setStatus(String status){
		this.status = status;
	}
	
	public String getStatus(){
		return status;
	}
    public void setLegalOrgCode(String legalOrgCode){
		this.legalOrgCode = legalOrgCode;
	}
	
	public String getLegalOrgCode(){
		return legalOrgCode;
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
    
    public void setBizStage(String bizStage){
		this.bizStage = bizStage;
	}

	
	public String getBizStage(){
		return bizStage;
	}

	public List<String> getCollTypeList() {
		return collTypeList;
	}

	public void setCollTypeList(List<String> collTypeList) {
		this.collTypeList = collTypeList;
	}
	
	
}

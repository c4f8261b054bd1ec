/*
 * Holds one rule execution result row for SRuleExeResultService, which takes it as the filter or
 * record for its queries, insert, update and delete, and for the lookup by business serial number.
 * It ties a business serial number to a rule and its collection, and records the parameter value,
 * the executed value and the outcome. Every field is a String, dates included, with no parsing or
 * checks.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

public class SRuleExeResultVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Business serial number; querySRuleExeResultByBizSeron takes this object to look results up
	 * by it.
	 */
	private String bizSerno;
	
	private String ruleId;
	
	private String ruleName;

	private String ruleCollId;

	private String paramVal;

	private String exeVal;

	private String exeResult;

	private String ruleExeDt;

	private String createTime;

	private String createUser;


    public void setBizSerno(String bizSerno){
		this.bizSerno = bizSerno;
	}
	
	public String getBizSerno(){
		return bizSerno;
	}
    public void setRuleId(String ruleId){
		this.ruleId = ruleId;
	}
	
	public String getRuleId(){
		return ruleId;
	}
	public void setRuleName(String ruleName){
		this.ruleName = ruleName;
	}

	public String getRuleName(){
		return ruleName;
	}
    public void setRuleCollId(String ruleCollId){
		this.ruleCollId = ruleCollId;
	}
	
	public String getRuleCollId(){
		return ruleCollId;
	}
    public void setParamVal(String paramVal){
		this.paramVal = paramVal;
	}
	
	public String getParamVal(){
		return paramVal;
	}
    public void setExeVal(String exeVal){
		this.exeVal = exeVal;
	}
	
	public String getExeVal(){
		return exeVal;
	}
    public void setExeResult(String exeResult){
		this.exeResult = exeResult;
	}
	
	public String getExeResult(){
		return exeResult;
	}
    public void setRuleExeDt(String ruleExeDt){
		this.ruleExeDt = ruleExeDt;
	}
	
	public String getRuleExeDt(){
		return ruleExeDt;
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

}

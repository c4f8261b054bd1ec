/*
 * Holds one data permission item (an id, a description and a front-end page string) that
 * SRoleDataRuleService takes as the filter or record for its Data methods; the accessors are
 * plain, with no checks.
 */
package com.lorrevo.basic.e4a.service.vo;

import com.lorrevo.basic.beans.core.vo.BaseInfo;

public class SDataPersVO extends BaseInfo {

	private static final long serialVersionUID = 1L;
	
	private String dataPersId;
	
	private String dataPersDesc;
	
	private String frontEndPage;


    public void setDataPersId(String dataPersId){
		this.dataPersId = dataPersId;
	}
	
	public String getDataPersId(){
		return dataPersId;
	}
    public void setDataPersDesc(String dataPersDesc){
		this.dataPersDesc = dataPersDesc;
	}
	
	public String getDataPersDesc(){
		return dataPersDesc;
	}
    public void setFrontEndPage(String frontEndPage){
		this.frontEndPage = frontEndPage;
	}
	
	public String getFrontEndPage(){
		return frontEndPage;
	}
	
	
}

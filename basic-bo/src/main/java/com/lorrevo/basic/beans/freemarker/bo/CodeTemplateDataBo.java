/*
 * Builds the template data map for code generation. The constructor puts an environment object and
 * an empty sub-table list into the map straight away, so both keys always exist. The main table
 * model and project info appear only after their setters run.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代码模版信息组装数据
 */
public class CodeTemplateDataBo implements Serializable {

	private static final long serialVersionUID = -3430380964464937200L;
	private static final String ENV_KEY = "Env";
	private static final String TM_PROJECT = "TmProject";
	private static final String MAIN_TABLE_MODEL = "MainTableModel";
	private static final String SUB_TABLE_MODEL_LIST = "SubTableModelList";
	private Map<String, Object> dataMap = null;
	private CodeProduceEnvBo envBo = null;
	private List<ModelTableInfoBo> tableModelList = null;

	public CodeTemplateDataBo() {
		this.dataMap = new HashMap<String, Object>();
		this.envBo = new CodeProduceEnvBo();
		this.tableModelList = new ArrayList<ModelTableInfoBo>();
		dataMap.put(ENV_KEY, envBo);
		dataMap.put(SUB_TABLE_MODEL_LIST, tableModelList);
	}

	public Map<String, Object> getMapData() {
		return dataMap;
	}

	public CodeProduceEnvBo getEnvBo() {
		return envBo;
	}

	public void setMainTableModel(ModelTableInfoBo mtib) {
		this.dataMap.put(MAIN_TABLE_MODEL, mtib);
	}

	/**
	 * Adds to the same list already stored in the map, so the map sees every added sub-table
	 * without a second put.
	 */
	public void addSubTableModel(ModelTableInfoBo mtib) {
		this.tableModelList.add(mtib);
	}

	public void setTmProjectInfo(TmProjectInfoBo tpib) {
		this.dataMap.put(TM_PROJECT, tpib);
	}

	public List<ModelTableInfoBo> getTableModelList() {
		return this.tableModelList;
	}
}

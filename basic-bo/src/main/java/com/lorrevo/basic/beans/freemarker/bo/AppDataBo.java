/*
 * Gathers the application environment, data source and menu list into one map under fixed keys,
 * for use as template data. Each setter replaces any earlier value for its key. A value whose
 * setter has not been called is absent from the map.
 */
package com.lorrevo.basic.beans.freemarker.bo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 组建模版所需的数据
 */
public class AppDataBo implements Serializable {

	private static final long serialVersionUID = 636389494310767339L;
	private static final String APPENV_KEY = "APPENV";
	private static final String APPMENU_KEY = "APPMENULIST";
	private static final String APPDS_KEY = "APPDS";
	private Map<String, Object> dataMap = null;

	public AppDataBo() {
		dataMap = new HashMap<String, Object>();
	}

	/**
	 * Returns the live map rather than a copy, so setter calls made later still show through.
	 */
	public Map<String, Object> getMapData() {
		return dataMap;
	}

	public void setAppEnv(AppEnvBo aeb) {
		this.dataMap.put(APPENV_KEY, aeb);
	}

	public void setAppDs(AppDsBo adsb) {
		this.dataMap.put(APPDS_KEY, adsb);
	}
	
	public void setAppMenu(List<AppMenuBo> appMenuList) {
		this.dataMap.put(APPMENU_KEY, appMenuList);
	}

}

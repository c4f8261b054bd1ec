package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SRuleSrcVO;

import java.util.List;

/**
 * Rule source facade. Beyond the standard owner/org queries and key-based CRUD, querySRuleSrcAll
 * lists entries for a source ID.
 */
public interface SRuleSrcService {

	/**
	 * 查询本人所属数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract List<SRuleSrcVO> queryAllOwner(SRuleSrcVO SRuleSrc);
	
	/**
	 * 查询本机构所属数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract List<SRuleSrcVO> queryAllCurrOrg(SRuleSrcVO SRuleSrc);
	
	/**
	 * 查询下属机构所属数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract List<SRuleSrcVO> queryAllCurrDownOrg(SRuleSrcVO SRuleSrc);
	
	/**
	 * 根据主键新增数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract int insertSRuleSrc(SRuleSrcVO SRuleSrc);

	
	/**
	 * 根据主键删除数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract int deleteByPk(SRuleSrcVO SRuleSrc);	
	
	/**
	 * 根据主键更新数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract int updateByPk(SRuleSrcVO SRuleSrc);
	
	/**
	 * 根据主键查询数据
	 * @param SRuleSrc
	 * @return
	 */
	public abstract SRuleSrcVO queryByPk(SRuleSrcVO SRuleSrc);	
	
	/**
	 * 根据源ID查询代码
	 * @param SRuleSrc
	 * @return
	 */
	public abstract List<SRuleSrcVO> querySRuleSrcAll(SRuleSrcVO SRuleSrc);
}

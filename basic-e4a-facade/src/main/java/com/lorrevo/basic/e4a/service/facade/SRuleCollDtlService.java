package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SRuleCollDtlVO;

import java.util.List;

/**
 * Details within a rule collection. insertsInitRuleAndParamByRuleIds also creates each detail's
 * parameters, not just the detail rows.
 */
public interface SRuleCollDtlService {

	/**
	 * 查询本人所属数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract List<SRuleCollDtlVO> queryAllOwner(SRuleCollDtlVO sRuleCollDtl);
	
	/**
	 * 查询本机构所属数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract List<SRuleCollDtlVO> queryAllCurrOrg(SRuleCollDtlVO sRuleCollDtl);
	
	/**
	 * 查询下属机构所属数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract List<SRuleCollDtlVO> queryAllCurrDownOrg(SRuleCollDtlVO sRuleCollDtl);
	
	/**
	 * 根据主键新增数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract int insertSRuleCollDtl(SRuleCollDtlVO sRuleCollDtl);

	/**
	 * 根据主规则ID创建子规则项及参数
	 * @param sRuleCollDtl
	 * @return
	 */
	public int insertsInitRuleAndParamByRuleIds(SRuleCollDtlVO sRuleCollDtl);

	/**
	 * 根据主键删除数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract int deleteByPk(SRuleCollDtlVO sRuleCollDtl);	
	
	/**
	 * 根据主键更新数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract int updateByPk(SRuleCollDtlVO sRuleCollDtl);
	
	/**
	 * 根据主键查询数据
	 * @param sRuleCollDtl
	 * @return
	 */
	public abstract SRuleCollDtlVO queryByPk(SRuleCollDtlVO sRuleCollDtl);

	/**
	 * Lists the details of one rule collection when the caller holds a VO; queryAllByCollId takes
	 * the bare id instead.
	 */
	public abstract List<SRuleCollDtlVO> querySRuleCollDtlAllByCollId(SRuleCollDtlVO sRuleCollDtl);

	/**
	 * Takes the same ruleCollId value that SRuleCollVO and SRuleExeResultVO carry.
	 */
	public abstract List<SRuleCollDtlVO> queryAllByCollId(String ruleCollId);
}

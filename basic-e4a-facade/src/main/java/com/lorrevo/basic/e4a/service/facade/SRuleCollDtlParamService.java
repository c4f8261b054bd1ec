package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SRuleCollDtlParamVO;
import com.lorrevo.basic.e4a.service.vo.SRuleDtlParamsVO;

import java.util.List;

/**
 * Parameters of rule collection details. Besides the usual owner/org queries and key-based CRUD,
 * they can be read or rewritten per detail.
 */
public interface SRuleCollDtlParamService {

	/**
	 * 查询本人所属数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract List<SRuleCollDtlParamVO> queryAllOwner(SRuleCollDtlParamVO sRuleCollDtlParam);
	
	/**
	 * 查询本机构所属数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract List<SRuleCollDtlParamVO> queryAllCurrOrg(SRuleCollDtlParamVO sRuleCollDtlParam);
	
	/**
	 * 查询下属机构所属数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract List<SRuleCollDtlParamVO> queryAllCurrDownOrg(SRuleCollDtlParamVO sRuleCollDtlParam);
	
	/**
	 * 根据主键新增数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract int insertSRuleCollDtlParam(SRuleCollDtlParamVO sRuleCollDtlParam);

	
	/**
	 * 根据主键删除数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract int deleteByPk(SRuleCollDtlParamVO sRuleCollDtlParam);	
	
	/**
	 * 根据主键更新数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract int updateByPk(SRuleCollDtlParamVO sRuleCollDtlParam);
	
	/**
	 * 根据主键查询数据
	 * @param sRuleCollDtlParam
	 * @return
	 */
	public abstract SRuleCollDtlParamVO queryByPk(SRuleCollDtlParamVO sRuleCollDtlParam);	
	
	/**
	 * Lists every parameter of one rule collection detail, looked up by the bare detail id rather
	 * than a VO.
	 */
	public abstract List<SRuleCollDtlParamVO> queryByRuleCollDtlId(String ruleCollDtlId);

	/**
	 * Writes all parameter rows in data for the detail named by dtlId in one call, and returns an
	 * int like the other write methods.
	 */
	public int batchUpdateParamVal(SRuleDtlParamsVO sRuleDtlParamsVO);
}

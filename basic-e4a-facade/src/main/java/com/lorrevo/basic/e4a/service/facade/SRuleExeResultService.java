package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SRuleExeResultVO;

import java.util.List;

/**
 * Rule execution results. Records carry the business serial bizSerno, which
 * querySRuleExeResultByBizSeron filters on; the rest is the standard owner/org queries and
 * key-based CRUD.
 */
public interface SRuleExeResultService {

	/**
	 * 查询本人所属数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract List<SRuleExeResultVO> queryAllOwner(SRuleExeResultVO SRuleExeResult);
	
	/**
	 * 查询本机构所属数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract List<SRuleExeResultVO> queryAllCurrOrg(SRuleExeResultVO SRuleExeResult);
	
	/**
	 * 查询下属机构所属数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract List<SRuleExeResultVO> queryAllCurrDownOrg(SRuleExeResultVO SRuleExeResult);
	
	/**
	 * 根据业务流水查询规则运行结果
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract List<SRuleExeResultVO> querySRuleExeResultByBizSeron(SRuleExeResultVO SRuleExeResult);
	
	/**
	 * 根据主键新增数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract int insertSRuleExeResult(SRuleExeResultVO SRuleExeResult);

	
	/**
	 * 根据主键删除数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract int deleteByPk(SRuleExeResultVO SRuleExeResult);	
	
	/**
	 * 根据主键更新数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract int updateByPk(SRuleExeResultVO SRuleExeResult);
	
	/**
	 * 根据主键查询数据
	 * @param SRuleExeResult
	 * @return
	 */
	public abstract SRuleExeResultVO queryByPk(SRuleExeResultVO SRuleExeResult);	
}

package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SRuleCollVO;
import com.lorrevo.basic.beans.core.base.DataOptionalAuthority;

import java.util.List;

/**
 * Rule collection facade. It extends DataOptionalAuthority, so its data permission behaviour comes
 * from that type as well as from the owner/org query methods below.
 */
public interface SRuleCollService extends DataOptionalAuthority {

	
	/**
	 * 查询本人所属数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract List<SRuleCollVO> queryAllOwner(SRuleCollVO sRuleColl);
	
	/**
	 * 查询本机构所属数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract List<SRuleCollVO> queryAllCurrOrg(SRuleCollVO sRuleColl);
	
	/**
	 * 查询下属机构所属数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract List<SRuleCollVO> queryAllCurrDownOrg(SRuleCollVO sRuleColl);
	
	/**
	 * 根据主键新增数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract int insertSRuleColl(SRuleCollVO sRuleColl);

	
	/**
	 * 根据主键删除数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract int deleteByPk(SRuleCollVO sRuleColl);	
	
	/**
	 * 根据主键更新数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract int updateByPk(SRuleCollVO sRuleColl);
	
	/**
	 * 根据主键查询数据
	 * @param sRuleColl
	 * @return
	 */
	public abstract SRuleCollVO queryByPk(SRuleCollVO sRuleColl);

	/**
	 * Insert variant that returns the stored VO instead of an int, for callers that need the
	 * record back.
	 */
	public abstract SRuleCollVO insertSRuleCollBack(SRuleCollVO sRuleColl);
	
	/**
	 * 规则集生效
	 * @return
	 */
	public abstract int submitSRuleColl(SRuleCollVO sRuleColl);
	
	/**
	 * 规则集失效
	 * @return
	 */
	public abstract int disableSRuleColl(SRuleCollVO sRuleColl);
	
	/**
	 * 规则集查询
	 * @return
	 */
	public abstract List<SRuleCollVO> queryRuleCollByTypeLegal(SRuleCollVO sRuleColl);
	
	/**
	 * 规则集查询首笔策略
	 * @return
	 */
	public abstract SRuleCollVO queryProvinceRuleCollByType(SRuleCollVO sRuleColl);	


	/**
	 * 复制策略树
	 * @param sRuleColl
	 * @return
	 */
	public abstract int copyRuleCollById(SRuleCollVO sRuleColl);

}

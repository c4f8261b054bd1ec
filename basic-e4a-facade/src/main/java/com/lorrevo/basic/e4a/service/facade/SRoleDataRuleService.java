package com.lorrevo.basic.e4a.service.facade;

import com.lorrevo.basic.e4a.service.vo.SDataPersVO;
import com.lorrevo.basic.e4a.service.vo.SRoleDataRuleVO;

import java.util.List;

/**
 * One facade for two record types: role data rules use the methods named with Role and
 * SRoleDataRuleVO, and data permission items use the methods named with Data and SDataPersVO.
 */
public interface SRoleDataRuleService {


    /**
     * Reduces the roles in roleList to a single rule type string for one data permission item,
     * given by its dataPersId.
     */
    public abstract String getDataRuleType(String dataPersId, List<String> roleList);
	
	
	/**
	 * 查询本人所属数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract List<SRoleDataRuleVO> queryAllRoleOwner(SRoleDataRuleVO sRoleDataRule);
	
	/**
	 * 查询本机构所属数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract List<SRoleDataRuleVO> queryAllRoleCurrOrg(SRoleDataRuleVO sRoleDataRule);
	
	/**
	 * 查询下属机构所属数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract List<SRoleDataRuleVO> queryAllRoleCurrDownOrg(SRoleDataRuleVO sRoleDataRule);
	
	/**
	 * 根据主键新增数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract int insertSRoleDataRule(SRoleDataRuleVO sRoleDataRule);

	
	/**
	 * 根据主键删除数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract int deleteRoleByPk(SRoleDataRuleVO sRoleDataRule);	
	
	/**
	 * 根据主键更新数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract int updateRoleByPk(SRoleDataRuleVO sRoleDataRule);
	
	/**
	 * 根据主键查询数据
	 * @param sRoleDataRule
	 * @return
	 */
	public abstract SRoleDataRuleVO queryRoleByPk(SRoleDataRuleVO sRoleDataRule);	
	
	/**
	 * 查询本人及所属数据
	 * @param sDataPers
	 * @return
	 */
	public abstract List<SDataPersVO> queryAllDataOwner(SDataPersVO sDataPers);
	
	/**
	 * 查询本机构及所属数据
	 * @param sDataPers
	 * @return
	 */
	public abstract List<SDataPersVO> queryAllDataCurrOrg(SDataPersVO sDataPers);
	
	/**
	 * 查询下属机构及所属数据
	 * @param sDataPers
	 * @return
	 */
	public abstract List<SDataPersVO> queryAllDataCurrDownOrg(SDataPersVO sDataPers);
	
	/**
	 * 根据主键新增数据
	 * @param sDataPers
	 * @return
	 */
	public abstract int insertSDataPers(SDataPersVO sDataPers);
	
	/**
	 * 根据主键删除数据
	 * @param sDataPers
	 * @return
	 */
	public abstract int deleteDataByPk(SDataPersVO sDataPers);	
	
	/**
	 * 根据主键更新数据
	 * @param sDataPers
	 * @return
	 */
	public abstract int updateDataByPk(SDataPersVO sDataPers);
	
	/**
	 * 根据主键查询数据
	 * @param sDataPers
	 * @return
	 */
	public abstract SDataPersVO queryDataByPk(SDataPersVO sDataPers);	
}

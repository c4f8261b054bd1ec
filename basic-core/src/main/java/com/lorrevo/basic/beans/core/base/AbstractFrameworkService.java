/*
 * Base service class that fetches sequence numbers and the business date, and checks optional data
 * permissions. Each sequence and date method looks up a Spring bean by name, casts it to a Dubbo
 * GenericService and calls the remote method by name with explicit parameter type strings. The
 * permission check picks a DAO query from the rule type and grants access when the count is
 * positive. Subclasses enable it by overriding getDataAuthorityDao, and the Spring context must be
 * available before any remote call.
 */
package com.lorrevo.basic.beans.core.base;

import com.alibaba.dubbo.rpc.service.GenericService;
import com.lorrevo.basic.beans.core.constant.BaseConstant;
import com.lorrevo.basic.beans.core.enums.DataRuleType;
import com.lorrevo.basic.beans.core.util.SpringContextUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务抽象基类
 */
public class AbstractFrameworkService implements FrameworkService, DataOptionalAuthority {

    private static Logger logger = LoggerFactory.getLogger(AbstractFrameworkService.class);
    /**
     * Both bean names are looked up again on every call, and the beans must be generic service
     * references because they are cast to GenericService.
     */
    private static final String SEQUENCE_SERVICE_ID = "sequenceService";
    private static final String PUBSYSINFO_SERVICE_ID = "pubSysInfoService";

    /**
     * The shorter overloads fill the missing codes with null and delegate, e.g. getSequence("A")
     * becomes getSequence("A", null, null).
     */
    public String getSequence(String seqId) throws Exception {
        return this.getSequence(seqId, null);
    }

    public String getSequence(String seqId, String orgCode) throws Exception {
        return this.getSequence(seqId, orgCode, null);
    }

    public String getSequence(String seqId, String orgCode, String prdCode) throws Exception {
        GenericService gs = (GenericService) SpringContextUtils.getBean(SEQUENCE_SERVICE_ID);
        // The type-name array must match the remote method's signature, because the generic call
        // selects the remote overload by these strings.
        Object obj = gs.$invoke("getSequence", new String[]{"java.lang.String", "java.lang.String", "java.lang.String"},
                new Object[]{seqId, orgCode, prdCode});
        logger.info("SequenceID：" + seqId + "目前调用服务生成的流水号为:" + obj);
        // String.valueOf turns a null remote result into the text "null", not a null reference.
        return String.valueOf(obj);
    }

    /**
     * Calls the five-parameter remote overload directly rather than through the delegation chain.
     */
    public String getSequence(String seqId, String orgCode, String prdCode, String legalOrgCode, String areaCode) throws Exception {
        GenericService gs = (GenericService) SpringContextUtils.getBean(SEQUENCE_SERVICE_ID);
        Object obj = gs.$invoke("getSequence", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String"},
                new Object[]{seqId, orgCode, prdCode, legalOrgCode, areaCode});
        logger.info("SequenceID：" + seqId + "目前调用服务生成的流水号为:" + obj);
        return String.valueOf(obj);
    }

    /**
     * Delegates: getSequences("A", 5) becomes ("A", null, 5) and then the four-argument form ("A",
     * null, null, 5).
     */
    @SuppressWarnings("unchecked")
    public List<String> getSequences(String seqId, int seqNum) throws Exception {
        return this.getSequences(seqId, null, seqNum);
    }

    @SuppressWarnings("unchecked")
    public List<String> getSequences(String seqId, String orgCode, int seqNum) throws Exception {
        return this.getSequences(seqId, orgCode, null, seqNum);
    }

    public List<String> getSequences(String seqId, String orgCode, String prdCode, String legalOrgCode, String areaCode, int seqNum) throws Exception {
        GenericService gs = (GenericService) SpringContextUtils.getBean(SEQUENCE_SERVICE_ID);
        // seqNum is autoboxed to Integer, which matches the declared "java.lang.Integer" parameter
        // type.
        Object obj = gs.$invoke("getSequences", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Integer"},
                new Object[]{seqId, orgCode, prdCode, legalOrgCode, areaCode, seqNum});
        logger.info("SequenceID：" + seqId + "目前调用服务生成的流水号为:" + obj);
        // Because of erasure, the cast only checks that the result is a List. Elements that are
        // not strings fail later, when they are read as strings.
        return (List<String>) obj;
    }

    public List<String> getSequences(String seqId, String orgCode, String prdCode, int seqNum) throws Exception {
        GenericService gs = (GenericService) SpringContextUtils.getBean(SEQUENCE_SERVICE_ID);
        Object obj = gs.$invoke("getSequences", new String[]{"java.lang.String", "java.lang.String", "java.lang.String", "java.lang.Integer"},
                new Object[]{seqId, orgCode, prdCode, seqNum});
        logger.info("SequenceID：" + seqId + "目前调用服务生成的流水号为:" + obj);
        return (List<String>) obj;
    }

    /**
     * 1. 功能描述:根据sysId获取当前系统营业日期
     *
     * @param sysId 系统编号
     * @return 营业日期
     */
    public String getOpenday(String sysId) {
        GenericService gs = (GenericService) SpringContextUtils.getBean(PUBSYSINFO_SERVICE_ID);
        Object obj = gs.$invoke("getOpenday", new String[]{"java.lang.String"}, new Object[]{sysId});
        logger.info("系统营业日期为：" + obj);
        // The cast throws ClassCastException for a non-String result, while null passes through.
        return (String) obj;
    }

    /**
     * 1. 功能描述:获取默认系统编号 1001 的营业日期
     *
     * @return 营业日期
     */
    public String getOpenday() {
        GenericService gs = (GenericService) SpringContextUtils.getBean(PUBSYSINFO_SERVICE_ID);
        // The same remote call as getOpenday(String), with the system id fixed to
        // BaseConstant.SYS_ID_1001.
        Object obj = gs.$invoke("getOpenday", new String[]{"java.lang.String"}, new Object[]{BaseConstant.SYS_ID_1001});
        logger.info("系统营业日期为：" + obj);
        return (String) obj;
    }

    /**
     * 检查可选数据权限
     * @param primaryKey 关联主键条件
     * @param dataRule 规则
     * @return 是否有权限
     */
    @Override
    public boolean checkOptionalAuthority(Map<String, String> primaryKey, String dataRule) {
        // In the base class the hook returns null, so every rule is denied unless a subclass
        // supplies a DAO.
        DataOptionalAuthorityDao dataAuthorityDao = getDataAuthorityDao();
        boolean isHave =false;
        if(Objects.nonNull(dataAuthorityDao)){
            // Starting at -1 means a rule type that matches no case falls through to the default
            // branch and is denied.
            int num = -1;
            // If getDataRuleType returns null, the enum switch throws NullPointerException.
            DataRuleType dataRuleType = DataRuleType.getDataRuleType(dataRule);
            switch (dataRuleType){
                case Owner:
                    num = dataAuthorityDao.getByOwner(primaryKey);
                    break;
                case CurrOrg:
                    num = dataAuthorityDao.getByCurrOrg(primaryKey);
                    break;
                case CurrDownOrg:
                    num = dataAuthorityDao.getByCurrDownOrg(primaryKey);
                    break;
                default: break;
            }
            // Access is granted only for a count of at least one, e.g. 0 gives false and 3 gives
            // true.
            isHave = (num > 0);
        }
        return isHave;
    }

    /**
     * 获取授权可选DAO
     * @return 默认无DAO
     */
    public DataOptionalAuthorityDao getDataAuthorityDao(){
        // Override this to return a DAO, which activates checkOptionalAuthority.
        return null;
    }


}

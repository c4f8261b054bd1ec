/*
 * Bundles a detail id with a list of rule parameter VOs for
 * SRuleCollDtlParamService.batchUpdateParamVal. It implements Serializable itself rather than
 * extending BaseInfo, and it stores the list reference as given.
 */
package com.lorrevo.basic.e4a.service.vo;

import java.io.Serializable;
import java.util.List;

public class SRuleDtlParamsVO implements Serializable {

    private static final long serialVersionUID = -5204227595695124266L;
    private String dtlId;  //明细id
    private List<SRuleCollDtlParamVO> data; // control数据列表

    public String getDtlId() {
        return dtlId;
    }

    public void setDtlId(String dtlId) {
        this.dtlId = dtlId;
    }

    public List<SRuleCollDtlParamVO> getData() {
        return data;
    }

    public void setData(List<SRuleCollDtlParamVO> data) {
        this.data = data;
    }
}

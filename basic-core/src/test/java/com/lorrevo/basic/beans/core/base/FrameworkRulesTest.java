/*
 * Pins four framework rules: the return code values and their success flags, data rule lookup by
 * code with a fallback, the ordering of flow exception levels, and how the optional authority
 * check turns a rule code into a DAO count query. The authority test swaps in a stub DAO with
 * fixed counts, so each rule code's result can be read straight off the stub's numbers.
 */
package com.lorrevo.basic.beans.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrevo.basic.beans.core.constant.CommonReturnCode;
import com.lorrevo.basic.beans.core.constant.FlowExceptionType;
import com.lorrevo.basic.beans.core.enums.DataRuleType;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class FrameworkRulesTest {

    @Test
    public void returnCodes() {
        assertEquals("ET24M0001", CommonReturnCode.ERR_REST_INPUT_VALIDATION_REJECTED.getCode());
        assertEquals("ET24Z1999", CommonReturnCode.ERR_UNKNOWN_ERROR.getCode());
        assertEquals("S0A00000", CommonReturnCode.SUCCESS.getCode());
        // Only SUCCESS reports success here; the IO print error code must not.
        assertTrue(CommonReturnCode.SUCCESS.isSuccess());
        assertFalse(CommonReturnCode.ERR_IO_PRINT_EXCEPTION.isSuccess());
    }

    @Test
    public void dataRuleTypesAndFlowExceptionLevels() {
        // Each code maps to a rule type. A null or unknown code such as "06" falls back to
        // LEVEL_ONE instead of throwing.
        assertEquals(DataRuleType.Owner, DataRuleType.getDataRuleType("01"));
        assertEquals(DataRuleType.CurrDownOrg, DataRuleType.getDataRuleType("03"));
        assertEquals(DataRuleType.LEVEL_FIVE, DataRuleType.getDataRuleType("05"));
        assertEquals(DataRuleType.LEVEL_ONE, DataRuleType.getDataRuleType(null));
        assertEquals(DataRuleType.LEVEL_ONE, DataRuleType.getDataRuleType("06"));

        // isHighLevel is strict: a level is not higher than itself, and DEFAULT does not rank
        // above TASK.
        assertTrue(FlowExceptionType.FLOW.isHighLevel(FlowExceptionType.TASK));
        assertFalse(FlowExceptionType.NODE.isHighLevel(FlowExceptionType.NODE));
        assertFalse(FlowExceptionType.DEFAULT.isHighLevel(FlowExceptionType.TASK));
    }

    @Test
    public void optionalAuthorityAsksTheDaoOfTheRule() {
        Map<String, String> key = Collections.singletonMap("id", "1");
        // The anonymous subclass overrides only the DAO getter and returns a stub with fixed
        // counts: 1 for owner, 0 for current org and 5 for current and lower orgs.
        AbstractFrameworkService service = new AbstractFrameworkService() {
            @Override
            public DataOptionalAuthorityDao getDataAuthorityDao() {
                return new DataOptionalAuthorityDao() {
                    public int getByOwner(Map<String, String> primaryKey) { return 1; }
                    public int getByCurrOrg(Map<String, String> primaryKey) { return 0; }
                    public int getByCurrDownOrg(Map<String, String> primaryKey) { return 5; }
                };
            }
        };
        // A positive count grants access. So 01 gives 1 and true, 02 gives 0 and false, 03 gives 5
        // and true, while 04 matches no stub query and is false.
        assertTrue(service.checkOptionalAuthority(key, "01"));
        assertFalse(service.checkOptionalAuthority(key, "02"));
        assertTrue(service.checkOptionalAuthority(key, "03"));
        assertFalse(service.checkOptionalAuthority(key, "04"));
        // Without an overriding DAO, the check answers false rather than throwing.
        assertFalse(new AbstractFrameworkService().checkOptionalAuthority(key, "01"));
    }
}

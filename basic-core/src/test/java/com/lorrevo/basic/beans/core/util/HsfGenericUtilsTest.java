/*
 * Checks how HsfGenericUtils turns generic-call results back into typed objects. In these results
 * an object arrives as a map whose "class" entry names its type. exchangeRtnData and
 * jsonExchangeRtnData both rebuild single maps and lists of maps. They differ on a map without
 * "class": the first returns it unchanged and the second returns null. A map naming an exception
 * class makes exchangeRtnData throw that exception. map2Bean fills fields from a map and keeps a
 * list of plain values as it is.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrevo.basic.beans.core.vo.OrgInfoCacheVO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class HsfGenericUtilsTest {

    /**
     * Builds the map form of an OrgInfoCacheVO, where "class" names the type and the other entries
     * are field values. page is an Integer so the tests also cover a non-string field.
     */
    private static Map<String, Object> org(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("class", OrgInfoCacheVO.class.getName());
        map.put("orgCode", code);
        map.put("page", 2);
        return map;
    }

    @Test
    public void exchangeRtnDataRealizesGeneralizedMapsAndLists() throws Exception {
        OrgInfoCacheVO one = (OrgInfoCacheVO) HsfGenericUtils.exchangeRtnData(org("001"));
        assertEquals("001", one.getOrgCode());
        assertEquals(Integer.valueOf(2), one.getPage());

        List<?> many = (List<?>) HsfGenericUtils.exchangeRtnData(Arrays.asList(org("001"), org("002")));
        assertEquals("002", ((OrgInfoCacheVO) many.get(1)).getOrgCode());
        // A value that is neither a map nor a list comes back as it is.
        assertEquals("text", HsfGenericUtils.exchangeRtnData("text"));

        Map<String, Object> plain = new HashMap<>();
        plain.put("orgCode", "001");
        assertEquals(plain, HsfGenericUtils.exchangeRtnData(plain));
    }

    @Test
    public void exchangeRtnDataThrowsARemoteException() {
        Map<String, Object> error = new HashMap<>();
        error.put("class", IllegalStateException.class.getName());
        // The message carries a host prefix before the text. The assertions below require the
        // thrown exception to keep only the text after that prefix.
        error.put("message", "Exception From Host:[10.1.2.3]余额不足");
        try {
            HsfGenericUtils.exchangeRtnData(error);
            fail("the remote exception must be thrown");
        } catch (Exception e) {
            assertTrue(e instanceof IllegalStateException);
            assertTrue(e.getMessage(), e.getMessage().endsWith("余额不足"));
            assertTrue(e.getMessage(), !e.getMessage().contains("Exception From Host"));
        }
    }

    @Test
    public void jsonExchangeRtnDataParsesMapsAndLists() throws Exception {
        OrgInfoCacheVO one = (OrgInfoCacheVO) HsfGenericUtils.jsonExchangeRtnData(org("003"));
        assertEquals("003", one.getOrgCode());
        List<?> many = (List<?>) HsfGenericUtils.jsonExchangeRtnData(Arrays.asList(org("004"), org("005")));
        assertEquals("005", ((OrgInfoCacheVO) many.get(1)).getOrgCode());
        // Without a "class" entry jsonExchangeRtnData gives null, while exchangeRtnData returned
        // the same kind of map unchanged above.
        Map<String, Object> noClass = new HashMap<>();
        noClass.put("orgCode", "x");
        assertNull(HsfGenericUtils.jsonExchangeRtnData(noClass));
    }

    public static class Tagged {
        private List<String> tags;
    }

    @Test
    public void map2BeanFillsOwnAndInheritedFields() throws Exception {
        OrgInfoCacheVO vo = (OrgInfoCacheVO) HsfGenericUtils.map2Bean(org("006"));
        assertEquals("006", vo.getOrgCode());
        assertEquals(Integer.valueOf(2), vo.getPage());
        // An empty map has no "class" entry, so no bean is built.
        assertNull(HsfGenericUtils.map2Bean(new HashMap<>()));
    }

    @Test
    public void map2BeanKeepsAListOfPlainValues() throws Exception {
        Map<String, Object> map = new HashMap<>();
        // Tagged has only a private list field with no setter, so map2Bean must set it by field
        // access.
        map.put("class", Tagged.class.getName());
        map.put("tags", Arrays.asList("vip", "new"));
        assertEquals(Arrays.asList("vip", "new"), ((Tagged) HsfGenericUtils.map2Bean(map)).tags);
    }
}

/*
 * Maps two-digit string codes to data-permission levels. LEVEL_ONE to LEVEL_FIVE and three named
 * scopes share the codes 01 to 03. A static map built from values() backs the lookup, and the
 * lookup falls back to LEVEL_ONE.
 */
package com.lorrevo.basic.beans.core.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 数据权限等级划分
 */
public enum DataRuleType {
    LEVEL_ONE("01"), LEVEL_TWO("02"), LEVEL_THREE("03"), LEVEL_FOUR("04"), LEVEL_FIVE("05"), Owner("01"), CurrOrg("02"), CurrDownOrg("03");

    private String value;

    private DataRuleType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    // 值重复时后声明的枚举覆盖先声明的
    private static Map<String, DataRuleType> typeMapper = new ConcurrentHashMap<String, DataRuleType>(values().length);
    static {
        Arrays.stream(values()).forEach(s -> {
            typeMapper.put(s.getValue(), s);
        });
    }
    /**
     * Because of the map overwrite, "01" returns Owner and "02" returns CurrOrg rather than
     * LEVEL_TWO, while "04" returns LEVEL_FOUR. A null code or an unknown one such as "09" returns
     * LEVEL_ONE.
     */
    public static final DataRuleType getDataRuleType(final String dataRuleType) {
        if (null == dataRuleType){
            return LEVEL_ONE;
        }
        if (typeMapper.containsKey(dataRuleType)) {
            return typeMapper.get(dataRuleType);
        }
        return LEVEL_ONE;
    }

}

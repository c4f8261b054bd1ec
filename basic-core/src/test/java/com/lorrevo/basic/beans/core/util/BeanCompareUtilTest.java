/*
 * Specifies BeanCompareUtil.beanDiff through small beans that have only getters. The result maps
 * each differing property name to its new and old values, and equal values are left out. A null
 * old bean gives an empty map. An overload can also skip named properties and append another
 * property's value to a reported one.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class BeanCompareUtilTest {

    public static class Person {
        private String name;
        private String sex;
        private String sexName;
        private BigDecimal amount;
        private int age;

        /**
         * The amount is built from text so its scale is kept: "1.0" and "1.00" hold the same value
         * at different scales.
         */
        Person(String name, String sex, String sexName, String amount, int age) {
            this.name = name;
            this.sex = sex;
            this.sexName = sexName;
            this.amount = new BigDecimal(amount);
            this.age = age;
        }

        public String getName() { return name; }
        public String getSex() { return sex; }
        public String getSexName() { return sexName; }
        public BigDecimal getAmount() { return amount; }
        public int getAge() { return age; }
    }

    @Test
    public void reportsOnlyDifferingPropertiesWithNewAndOldValues() {
        Person now = new Person("Li", "1", "Male", "1.0", 30);
        Person before = new Person("Wang", "1", "Male", "1.00", 31);

        Map<String, Map<String, Object>> diff = BeanCompareUtil.beanDiff(now, before);

        // Only name and age differ. The amounts 1.0 and 1.00 are not reported, so BigDecimal
        // values must be compared by numeric value, not by equals, which treats them as different.
        assertEquals(2, diff.size());
        assertEquals("Li", diff.get("name").get(BeanCompareUtil.KEY_NEW_VALUE));
        assertEquals("Wang", diff.get("name").get(BeanCompareUtil.KEY_OLD_VALUE));
        assertEquals(30, diff.get("age").get(BeanCompareUtil.KEY_NEW_VALUE));
        // A null old bean yields an empty map, not an exception.
        assertTrue(BeanCompareUtil.beanDiff(now, null).isEmpty());
    }

    public static class Flags {
        private final boolean vip;
        private final char grade;
        private final byte level;

        Flags(boolean vip, char grade, byte level) {
            this.vip = vip;
            this.grade = grade;
            this.level = level;
        }

        public boolean isVip() { return vip; }
        public char getGrade() { return grade; }
        public byte getLevel() { return level; }
    }

    @Test
    public void equalBooleanCharAndBytePrimitivesAreNotReported() {
        // Identical primitive boolean, char and byte values must not count as changes.
        assertTrue(BeanCompareUtil.beanDiff(new Flags(true, 'A', (byte) 1), new Flags(true, 'A', (byte) 1)).isEmpty());

        Map<String, Map<String, Object>> diff = BeanCompareUtil.beanDiff(new Flags(true, 'A', (byte) 1), new Flags(false, 'B', (byte) 2));
        // All three properties differ, so there are three entries, and old values come back boxed,
        // e.g. false for vip.
        assertEquals(3, diff.size());
        assertEquals(false, diff.get("vip").get(BeanCompareUtil.KEY_OLD_VALUE));
    }

    public static class Loose {
        private final Object code;
        private final Number count;

        Loose(Object code, Number count) {
            this.code = code;
            this.count = count;
        }

        public Object getCode() { return code; }
        public Number getCount() { return count; }
    }

    @Test
    public void objectAndNumberPropertiesCompareTheValuesTheyHold() {
        // Properties declared as Object or Number must be compared by the values they hold, so two
        // beans carrying 7 and 3L are equal.
        assertTrue(BeanCompareUtil.beanDiff(new Loose(7, 3L), new Loose(7, 3L)).isEmpty());

        Map<String, Map<String, Object>> diff = BeanCompareUtil.beanDiff(new Loose(7, 3L), new Loose(8, 4L));
        assertEquals(2, diff.size());
        assertEquals(4L, diff.get("count").get(BeanCompareUtil.KEY_OLD_VALUE));
    }

    @Test
    public void nonCompareSkipsAndConcatFieldAddsTheName() {
        Person now = new Person("Li", "1", "Male", "2", 30);
        Person before = new Person("Wang", "2", "Female", "2", 30);

        // name and sexName are skipped. sex is reported with sexName's value joined after a comma,
        // giving "1,Male" as new and "2,Female" as old.
        Map<String, Map<String, Object>> diff = BeanCompareUtil.beanDiff(now, before,
                new String[]{"sexName", "name"}, Collections.singletonMap("sex", "sexName"));

        // amount and age are equal, so sex is the only key left.
        assertEquals(Collections.singleton("sex"), diff.keySet());
        assertEquals("1,Male", diff.get("sex").get(BeanCompareUtil.KEY_NEW_VALUE));
        assertEquals("2,Female", diff.get("sex").get(BeanCompareUtil.KEY_OLD_VALUE));
    }
}

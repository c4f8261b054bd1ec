/*
 * Carries one pairing of a table column with a bean member: the column name, the member it fills,
 * whether the column is part of the key or numeric, and the member's value as text with a separate
 * flag for its absence. The class has only getters and setters.
 */
package com.lorrevo.basic.beans.sqlite.vo;

/**
 * One table column mapped to a bean member, with the member's value as text.
 */
public class BeanColumnMap {
    private String columnName;
    private boolean pk;
    private boolean number;
    private String beanMemberName;
    /**
     * Held as text whatever the member's own type is.
     */
    private String value;
    private boolean valueIsNull;

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isPk() {
        return pk;
    }

    public void setPk(boolean pk) {
        this.pk = pk;
    }

    public boolean isNumber() {
        return number;
    }

    public void setNumber(boolean number) {
        this.number = number;
    }

    public String getBeanMemberName() {
        return beanMemberName;
    }

    public void setBeanMemberName(String beanMemberName) {
        this.beanMemberName = beanMemberName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * True for a null or empty value.
     */
    public boolean isValueIsNull() {
        return valueIsNull;
    }

    public void setValueIsNull(boolean valueIsNull) {
        this.valueIsNull = valueIsNull;
    }
}

/*
 * Collects every row the reader parses into one list, in arrival order. getResult returns that
 * same list, so rows from all sheets read with one listener accumulate together.
 */
package com.lorrevo.basic.beans.excel;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;

import java.util.LinkedList;
import java.util.List;

/**
 * 自定义listener
 */
public class ObjectExcelListener<T> extends AnalysisEventListener<T> {
    private List<T> datas = new LinkedList<T>();

    @Override
    public void invoke(T object, AnalysisContext context) {
        datas.add(object);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext context) {
    }

    public List<T> getResult() {
        return datas;
    }
}

package com.lorrevo.basic.beans.excel;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.metadata.BaseRowModel;
import com.alibaba.excel.metadata.Sheet;
import com.lorrevo.basic.beans.core.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Static helpers over EasyExcel. Reads collect every row in memory through ObjectExcelListener.
 */
public class ExcelUtil {

    /**
     * 读取Excel文件数据
     * @param filePath Excel文件完整路径
     * @param object Excel对应实体类
     * @param sheetNo sheetNo
     * @return List(Object) Excel对应实体类的列表
     */
    public static <T extends BaseRowModel>  List<T> readExcel(String filePath,T object,Integer sheetNo,Integer headLine) throws IOException {
        InputStream inputStream = null;
        try {
            // The path overloads open the file stream and close it themselves. The stream
            // overloads leave closing to the caller.
            inputStream = FileUtil.getFileInputStream(filePath);
            return readExcel(inputStream, object, sheetNo,headLine);
        }finally {
            // Null when the file could not be opened; that error is the one thrown.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
    /**
     * 读取Excel文件数据
     * @param filePath Excel文件完整路径
     * @param object Excel对应实体类
     * @return List(Object) Excel对应实体类的列表
     */
    public static <T extends BaseRowModel>  List<T> readExcel(String filePath,T object,Integer headLine) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = FileUtil.getFileInputStream(filePath);
            return readAll(inputStream, object, headLine);
        }finally {
            // Null when the file could not be opened; that error is the one thrown.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
    /**
     * 读取Excel所有sheet文件数据
     * @param inputStream 输入流
     * @param object Excel对应实体类
     * @return List(Object) Excel对应实体类的列表
     */
    public static <T extends BaseRowModel>  List<T> readAll(InputStream inputStream, T object,Integer headLine) {
        ObjectExcelListener<T> listener = new ObjectExcelListener<>();
        // One listener serves every sheet, so the result holds all sheets' rows back to back, in
        // the order getSheets returns the sheets.
        ExcelReader reader = new ExcelReader(inputStream, null, listener, false);
        List<Sheet> sheets = reader.getSheets();
        for(Sheet sheet : sheets) {
            // Every sheet is forced to the same head line count and row class, replacing what
            // getSheets reported.
            sheet.setHeadLineMun(headLine);
            sheet.setClazz(object.getClass());
            reader.read(sheet);
        }
        return listener.getResult();
    }
    /**
     * 读取单个sheet的Excel文件数据
     * @param inputStream
     * @param object Excel对应实体类
     * @param sheetNo sheetNo
     * @return List(Object) Excel对应实体类的列表
     */
    public static <T extends BaseRowModel>  List<T> readExcel(InputStream inputStream, T object,Integer sheetNo) {
        // Defaults to a single head row.
        return readExcel(inputStream, object, sheetNo, 1);
    }
    /**
     * 读取单个sheet的Excel文件数据
     * @param inputStream
     * @param object Excel对应实体类
     * @param sheetNo sheetNo
     * @param headLine headLine
     * @return List(Object) Excel对应实体类的列表
     */
    public static <T extends BaseRowModel>  List<T> readExcel(InputStream inputStream, T object,Integer sheetNo,Integer headLine) {
        ObjectExcelListener<T> listener = new ObjectExcelListener<>();
        ExcelReader reader = new ExcelReader(inputStream, null, listener, false);
        // sheetNo and headLine go into the Sheet unchecked.
        reader.read(new Sheet(sheetNo, headLine, object.getClass()));
        return listener.getResult();
    }
    /**
     * 默认写入单个sheet
     * @param outputStream
     * @param content
     * @param <T>
     * @throws IOException
     */
    public static <T extends BaseRowModel>  void writeExcel(OutputStream outputStream, List<T> content) throws IOException {
        writeExcel(outputStream, content, 1);
    }
    /**
     * 默认写入单个sheet(适用于只有表头一行的情况)
     * @param outputStream
     * @param content
     * @param sheetNo
     * @param <T>
     * @throws IOException
     */
    public static <T extends BaseRowModel>  void writeExcel(OutputStream outputStream, List<T> content, Integer sheetNo)
            throws IOException {
        writeExcel(outputStream, content, sheetNo,1);
    }
    /**
     * 默认写入单个sheet
     * @param outputStream
     * @param content 写入的对象集合
     * @param sheetNo sheetNo
     * @param headLine headLine
     * @param <T>
     * @throws IOException
     */
    public static <T extends BaseRowModel>  void writeExcel(OutputStream outputStream, List<T> content, Integer sheetNo,Integer headLine)
            throws IOException {
        writeExcel(outputStream, content, sheetNo, headLine, null, true);
    }
    /**
     * 写入单个sheet，finish为true时结束写入
     * @param outputStream
     * @param content
     * @param sheetNo
     * @param headLine
     * @param sheetName
     * @param finish
     * @param <T>
     * @throws IOException
     */
    public static <T extends BaseRowModel>  void writeExcel(OutputStream outputStream, List<T> content, Integer sheetNo,Integer headLine,String sheetName,boolean finish)
            throws IOException {
        // Null or empty content writes nothing and creates no writer, so the stream is left
        // untouched.
        if (content == null || content.isEmpty()) {
            return;
        }
        ExcelWriter writer = null;
        try {
            // The row class comes from the first element, so the list must hold a single row type.
            Sheet sheet = new Sheet(sheetNo, headLine, content.get(0).getClass(), sheetName, null);
            writer = EasyExcelFactory.getWriter(outputStream);
            writer.write(content, sheet);
        } finally {
            // finish() runs even when write throws, but only if finish is true.
            if (finish && writer != null) {
                writer.finish();
            }
        }
    }

    /**
     * 根据多个sheet的写入需求，创建ExcelWriter，来写入
     * @param outputStream
     * @param sheetNames
     * @param contents
     * @param <T>
     * @throws IOException
     */
    public static <T extends BaseRowModel>  void writeMultipleSheet(OutputStream outputStream,List<String> sheetNames,List<List<T>> contents)
            throws IOException {
        // Only the first list is checked for emptiness. Its first row fixes the class for all
        // sheets, and sheetNames needs an entry for every list.
        if (contents == null || contents.isEmpty() || contents.get(0).isEmpty()) {
            return;
        }
        ExcelWriter writer = EasyExcelFactory.getWriter(outputStream);
        Class<? extends BaseRowModel>  clazz = contents.get(0).get(0).getClass();
        for(int i = 0 ;i<contents.size();i++) {
            List<T> content = contents.get(i);
            String sheetName = sheetNames.get(i);
            // The writer is finished only on the last list, so all sheets go into one workbook. A
            // failure on an earlier sheet leaves it unfinished.
            boolean finish = i==contents.size()-1;
            try {
                // Sheets are numbered from 1 with head line 0. For example, three lists become
                // sheets 1, 2 and 3.
                Sheet sheet = new Sheet(i+1, 0, clazz, sheetName, null);
                writer.write(content, sheet);
            } finally {
                if (finish && writer != null) {
                    writer.finish();
                }
            }
        }
    }
}

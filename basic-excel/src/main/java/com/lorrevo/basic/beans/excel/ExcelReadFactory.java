/*
 * Reads rows from an Excel workbook into a list of BaseRowModel objects. A Builder collects the
 * source and options, build copies them into a factory, and read picks one ExcelUtil call based on
 * which values were set. The template instance is used only for its class, which sets the type
 * each row becomes.
 */
package com.lorrevo.basic.beans.excel;

import com.alibaba.excel.metadata.BaseRowModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ExcelReadFactory<T extends BaseRowModel> {

    private String filePath;

    private InputStream inputStream;

    private T template;

    private Integer sheetNo;

    private Integer headLine;

    public ExcelReadFactory(Builder<T> builder){
        this.filePath = builder.filePath;
        this.inputStream = builder.inputStream;
        this.template = builder.template;
        this.sheetNo = builder.sheetNo;
        this.headLine = builder.headLine;
    }
    public List<T> read() throws IOException {
        // A stream takes priority over a file path even when both are set. Only the single-sheet
        // reader is used for it, and this method does not close the stream.
        if(inputStream != null){
            return ExcelUtil.readExcel(inputStream,template,sheetNo,headLine);
        }
        if(filePath != null && sheetNo != null){
           return ExcelUtil.readExcel(filePath,template,sheetNo,headLine);
        }
        // With no sheetNo, every sheet in the file is read with the same headLine, and their rows
        // come back together in one list.
        return ExcelUtil.readExcel(filePath,template,headLine);
    }
    /**
     * Starts a builder with the template already set. Unlike the write builder, sheetNo and
     * headLine have no defaults here.
     */
    public static <T extends BaseRowModel> Builder<T> create(T template) {
        return new Builder().template(template);
    }
    public static class Builder<T extends BaseRowModel> {

        private String filePath;

        private InputStream inputStream;

        private T template;

        private Integer sheetNo;

        private Integer headLine;

        public Builder<T> filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder<T> template(T template) {
            this.template = template;
            return this;
        }

        public Builder<T> inputStream(InputStream inputStream) {
            this.inputStream = inputStream;
            return this;
        }

        public Builder<T> sheetNo(Integer sheetNo) {
            this.sheetNo = sheetNo;
            return this;
        }

        public Builder<T> headLine(Integer headLine) {
            this.headLine = headLine;
            return this;
        }

        public List<T> read() throws IOException {
            return build().read();
        }
        public ExcelReadFactory<T> build() {
            return new ExcelReadFactory<>(this);
        }

    }
}

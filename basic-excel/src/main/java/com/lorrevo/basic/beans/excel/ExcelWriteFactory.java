/*
 * Writes a list of BaseRowModel rows to an output stream as one Excel sheet. create sets the rows,
 * the setters override the defaults, and write copies everything into a factory and hands it to
 * ExcelUtil.writeExcel. The row class is taken from the first list element, and a null or empty
 * list writes nothing.
 */
package com.lorrevo.basic.beans.excel;

import com.alibaba.excel.metadata.BaseRowModel;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ExcelWriteFactory<T extends BaseRowModel> {

    private OutputStream outputStream;

    private List<T> content;

    private Integer sheetNo;

    private Integer headLine;

    private String sheetName;

    /**
     * Unboxed when passed to writeExcel, so a null value here throws NullPointerException.
     */
    private Boolean finish;


    public ExcelWriteFactory( Builder<T> builder) {
        this.outputStream = builder.outputStream;
        this.content = builder.content;
        this.sheetNo = builder.sheetNo;
        this.headLine = builder.headLine;
        this.sheetName = builder.sheetName;
        this.finish = builder.finish;
    }

    public void write() throws IOException {
        ExcelUtil.writeExcel(outputStream, content, sheetNo, headLine, sheetName, finish);
    }

    public static <T extends BaseRowModel> Builder<T> create(List<T> content) {
        return new Builder().content(content);
    }

    public static class Builder<T extends BaseRowModel> {

        private OutputStream outputStream;

        private List<T> content;

        /**
         * The defaults are sheet 1, headLine 1 and finish true, so a plain
         * create(rows).outputStream(out).write() writes and finishes in one call.
         */
        private Integer sheetNo = 1;

        private Integer headLine = 1;

        private String sheetName;

        private Boolean finish = true;

        public Builder<T> outputStream(OutputStream outputStream) {
            this.outputStream = outputStream;
            return this;
        }

        public Builder<T> content(List<T> content) {
            this.content = content;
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

        public Builder<T> sheetName(String sheetName) {
            this.sheetName = sheetName;
            return this;
        }

        /**
         * With false, writer.finish() is skipped for the writer opened by this write call.
         */
        public Builder<T> finish(Boolean finish) {
            this.finish = finish;
            return this;
        }

        public void write() throws IOException {
            build().write();
        }
        public ExcelWriteFactory<T> build() {
            return new ExcelWriteFactory<>(this);
        }

    }
}

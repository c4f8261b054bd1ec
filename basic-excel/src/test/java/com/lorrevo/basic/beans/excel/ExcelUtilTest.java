/*
 * Writes Person rows to real .xlsx files in a temporary folder and reads them back. It uses
 * ExcelUtil as well as the ExcelReadFactory and ExcelWriteFactory builders, and compares the rows
 * as name@city strings. Person maps its two fields to columns through the ExcelProperty indexes.
 * Every read passes a fresh Person as the row template and skips one heading line, so the written
 * header row is not read as data. Sheet numbers count from 1. A read without a sheet number
 * returns the rows of every sheet in order, while sheetNo(2) returns only the second sheet.
 */
package com.lorrevo.basic.beans.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExcelUtilTest {

    public static class Person extends BaseRowModel {
        @ExcelProperty(value = "姓名", index = 0)
        private String name;
        @ExcelProperty(value = "城市", index = 1)
        private String city;

        public Person() {
        }

        Person(String name, String city) {
            this.name = name;
            this.city = city;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
    }

    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so file names
     * never clash between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Flattening to name@city lets one list comparison check both columns and the row order.
     */
    private static List<String> names(List<Person> people) {
        List<String> names = new ArrayList<>();
        for (Person person : people) {
            names.add(person.getName() + "@" + person.getCity());
        }
        return names;
    }

    @Test
    public void writeOneSheetAndReadItBack() throws Exception {
        File file = folder.newFile("one.xlsx");
        try (OutputStream out = new FileOutputStream(file)) {
            ExcelUtil.writeExcel(out, Arrays.asList(new Person("张三", "杭州"), new Person("李四", "上海")));
        }
        Person template = new Person();
        // Both readExcel overloads, with and without a sheet number, return the two rows after the
        // heading in the order they were written.
        assertEquals(Arrays.asList("张三@杭州", "李四@上海"), names(ExcelUtil.readExcel(file.getPath(), template, 1, 1)));
        assertEquals(Arrays.asList("张三@杭州", "李四@上海"), names(ExcelUtil.readExcel(file.getPath(), template, 1)));
    }

    @Test
    public void aMissingFileGivesItsOwnError() throws Exception {
        // The path is inside the temp folder but no file is created there. Each overload must
        // therefore fail with a FileNotFoundException whose message names the file.
        String missing = new File(folder.getRoot(), "missing.xlsx").getPath();
        try {
            ExcelUtil.readExcel(missing, new Person(), 1, 1);
            fail("a missing file must fail");
        } catch (FileNotFoundException e) {
            assertTrue(e.getMessage().contains("missing.xlsx"));
        }
        try {
            ExcelUtil.readExcel(missing, new Person(), 1);
            fail("a missing file must fail");
        } catch (FileNotFoundException e) {
            assertTrue(e.getMessage().contains("missing.xlsx"));
        }
    }

    @Test
    public void writeSeveralSheetsAndReadThemAll() throws Exception {
        File file = folder.newFile("many.xlsx");
        try (OutputStream out = new FileOutputStream(file)) {
            // Sheet names and row lists pair up by position, so the first sheet gets one row and
            // the second gets two.
            ExcelUtil.writeMultipleSheet(out, Arrays.asList("一", "二"), Arrays.asList(
                    Arrays.asList(new Person("a", "x")), Arrays.asList(new Person("b", "y"), new Person("c", "z"))));
        }
        // With no sheetNo, the result holds all three rows of both sheets, in sheet order.
        List<Person> all = ExcelReadFactory.create(new Person()).filePath(file.getPath()).headLine(1).read();
        assertEquals(Arrays.asList("a@x", "b@y", "c@z"), names(all));
        List<Person> second = ExcelReadFactory.create(new Person()).filePath(file.getPath()).sheetNo(2).headLine(1).read();
        assertEquals(Arrays.asList("b@y", "c@z"), names(second));
    }

    @Test
    public void factoriesWriteAndReadThroughStreams() throws Exception {
        File file = folder.newFile("factory.xlsx");
        try (OutputStream out = new FileOutputStream(file)) {
            ExcelWriteFactory.create(Arrays.asList(new Person("王五", "北京"))).outputStream(out).sheetName("名单").write();
        }
        // Reading from a stream instead of a path returns the single row the write factory put in
        // its named sheet.
        try (InputStream in = new FileInputStream(file)) {
            List<Person> read = ExcelReadFactory.create(new Person()).inputStream(in).sheetNo(1).headLine(1).read();
            assertEquals(Arrays.asList("王五@北京"), names(read));
        }
    }
}

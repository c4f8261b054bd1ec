/*
 * Exercises the text file helpers on files in a JUnit temporary folder. It covers template-driven
 * line reading that stops at the first blank line, and separator-split reading from GBK text into
 * bean fields in declaration order. It also checks that writing rows to bytes and to a file give
 * different encodings and number forms, and that files can be packed into a tar archive.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DataFileUtil and FileOperateUtil on temporary files.
 */
public class FileUtilsTest {

    /**
     * Charset used to write the reader's input files and to decode the bytes that writeTxt
     * returns.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fields are private and have no accessors, so the reader must set them by reflection in
     * declaration order. The static serialVersionUID is not a column.
     */
    public static class Row {
        private static final long serialVersionUID = 1L;
        private String name;
        private Integer age;
        private BigDecimal amount;

        /**
         * A public no-arg constructor lets the reader create each row.
         */
        public Row() {
        }

        Row(String name, Integer age, BigDecimal amount) {
            this.name = name;
            this.age = age;
            this.amount = amount;
        }
    }

    public static class Dated {
        private static final long serialVersionUID = 1L;
        private String name;
        private Date openday;
    }

    public static class Totals {
        private String name;
        private long count;
        private double rate;
        private boolean active;
    }

    public static class Person {
        private String name;
        private int age;
        private String remark;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
        public String getRemark() { return remark; }
        public void setRemark(String remark) { this.remark = remark; }
    }

    @Test
    public void dataFileUtilReadsLinesThroughTheTemplateUntilABlankLine() throws Exception {
        File file = folder.newFile("people.txt");
        // The first line has three parts and the second has two, then comes an empty line; the row
        // after it must not be read.
        Files.write(file.toPath(), "Li Lei|30|say \"hi\"\nHan|25\n\nignored|1\n".getBytes(StandardCharsets.UTF_8));

        List<Person> people = DataFileUtil.readTxt(file, Person.class, "template/row.json.template");

        assertEquals(2, people.size());
        // The expected values show spaces removed and double quotes turned into single quotes on
        // the way through the template.
        assertEquals("LiLei", people.get(0).getName());
        assertEquals(30, people.get(0).getAge());
        assertEquals("say'hi'", people.get(0).getRemark());
        // A missing last column comes back as an empty string, not null.
        assertEquals("", people.get(1).getRemark());
    }

    @Test
    public void readTxtFillsFieldsInOrderFromAGbkFile() throws Exception {
        File file = folder.newFile("rows.txt");
        // GBK bytes with CRLF line endings; the second row leaves amount empty.
        Files.write(file.toPath(), "张三|30|12.50\r\n李四|41|\r\n".getBytes(GBK));

        List<Row> rows = FileOperateUtil.readTxt(file, Row.class, "|");

        assertEquals("张三", rows.get(0).name);
        assertEquals(Integer.valueOf(30), rows.get(0).age);
        assertEquals(new BigDecimal("12.50"), rows.get(0).amount);
        // An empty trailing column leaves the BigDecimal field null.
        assertNull(rows.get(1).amount);
    }

    @Test
    public void readTxtFillsADateFieldFromAYearMonthDayColumn() throws Exception {
        File file = folder.newFile("dated.txt");
        Files.write(file.toPath(), "张三|2026-12-18\r\n".getBytes(GBK));

        List<Dated> rows = FileOperateUtil.readTxt(file, Dated.class, "|");

        // The date column is read as yyyy-MM-dd into a Date field.
        assertEquals(DateTool.formatDate("2026-12-18", "yyyy-MM-dd"), rows.get(0).openday);
    }

    @Test
    public void readTxtFillsABeanWithoutSerialVersionUidAndWithPrimitiveFields() throws Exception {
        File file = folder.newFile("totals.txt");
        Files.write(file.toPath(), "张三|7|1.5|true\r\n".getBytes(GBK));

        // Primitive long, double and boolean fields are converted from text, and a class without a
        // serialVersionUID still maps its columns starting at the first field.
        Totals row = FileOperateUtil.readTxt(file, Totals.class, "|").get(0);

        assertEquals("张三", row.name);
        assertEquals(7L, row.count);
        assertEquals(1.5, row.rate, 0);
        assertEquals(true, row.active);
    }

    @Test(expected = Exception.class)
    public void readTxtNeedsASeparator() throws Exception {
        // An empty separator must be rejected with an exception.
        FileOperateUtil.readTxt(folder.newFile("empty.txt"), Row.class, "");
    }

    @Test
    public void writeTxtToBytesAndToAFile() throws Exception {
        List<Row> rows = Arrays.asList(new Row("张三", 30, new BigDecimal("1E+3")), new Row("a,b", null, null));

        byte[] bytes = FileOperateUtil.writeTxt(rows, "|");
        // The byte form keeps 1E+3 as written and writes the comma in "a,b" as the separator.
        // Nulls become empty columns, and each row ends in CRLF.
        assertEquals("张三|30|1E+3\r\na|b||\r\n", new String(bytes, GBK));

        File file = FileOperateUtil.writeTxt(new File(folder.getRoot(), "out.txt").getPath(), rows, "|");
        // The file form is read back as UTF-8. It writes the BigDecimal plainly as 1000, and "a,b"
        // keeps its comma.
        assertEquals("张三|30|1000\r\na,b||\r\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void compressTarPacksEveryFile() throws Exception {
        File one = folder.newFile("one.txt");
        File two = folder.newFile("two.txt");
        Files.write(one.toPath(), "first".getBytes(StandardCharsets.UTF_8));
        Files.write(two.toPath(), "second".getBytes(StandardCharsets.UTF_8));

        // One entry per file is expected, in array order, holding that file's bytes.
        File tar = FileOperateUtil.compressTar(new File[]{one, two}, new File(folder.getRoot(), "all.tar"));

        List<String> names = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        try (TarArchiveInputStream in = new TarArchiveInputStream(new FileInputStream(tar))) {
            TarArchiveEntry entry;
            while ((entry = in.getNextTarEntry()) != null) {
                // Only the base name is compared, so any directory prefix in the entry name is
                // ignored.
                names.add(new File(entry.getName()).getName());
                // IOUtils reads only the current entry's bytes from the tar stream, so the next
                // loop step moves on to the following entry.
                contents.add(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8));
            }
        }
        assertArrayEquals(new String[]{"one.txt", "two.txt"}, names.toArray());
        assertArrayEquals(new String[]{"first", "second"}, contents.toArray());
    }
}

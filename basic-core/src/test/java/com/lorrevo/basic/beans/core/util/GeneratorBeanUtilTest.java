/*
 * Tests the GeneratorBeanUtil snippet generators by feeding each one comma-separated lines on
 * standard input and comparing everything it prints. The run helper adds the "#" terminator, swaps
 * System.in and System.out for in-memory streams, and returns the captured text. The expected
 * strings show the input order each generator takes. Some take label then snake_case name, others
 * take name then label. generatorBean takes one name per line with no label.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * Each generator reads lines from standard input up to "#" and prints its snippet.
 */
public class GeneratorBeanUtilTest {

    /**
     * Both streams are restored in finally even when the generator throws, so a failing case
     * cannot leave later tests reading or writing the wrong streams.
     */
    private static String run(String input, Runnable generator) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream((input + "\n#\n").getBytes(StandardCharsets.UTF_8)));
            // Autoflush makes each println reach the buffer before it is read.
            System.setOut(new PrintStream(printed, true));
            generator.run();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Windows line breaks are folded to \n so the expected strings hold on any platform.
        return new String(printed.toByteArray(), StandardCharsets.UTF_8).replace("\r\n", "\n");
    }

    @Test
    public void beanGenerators() {
        assertEquals("@JSONField(name=\"custIdNo\")\nprivate String custIdNo;\t//证件号\n\n",
                run("证件号,cust_id_no", GeneratorBeanUtil::generatorBeanHasAnno));
        assertEquals("@JsonProperty(\"custNo\")\nprivate String custNo;\t//客户号\n\n",
                run("cust_no,客户号", GeneratorBeanUtil::generatorBeanHasAnno1));
        assertEquals("@JSONField(name=\"name\")\nprivate String name;\t//姓名\n\n",
                run("name,姓名", GeneratorBeanUtil::generatorBeanHasAnno2));
        // generatorBean keeps the raw name in the annotation but camel-cases the field, so cust_no
        // gives name="cust_no" and field custNo, with no trailing comment.
        assertEquals("@JSONField(name=\"cust_no\")\nprivate String custNo;\n\n"
                        + "@JSONField(name=\"age\")\nprivate String age;\n\n",
                run("cust_no\nage", GeneratorBeanUtil::generatorBean));
    }

    @Test
    public void callGenerators() {
        assertEquals("InterfaceCheckUtils.getValue(\"custIdNo\", \"证件号\", bean.getCustIdNo(), true);\n",
                run("证件号,cust_id_no", () -> GeneratorBeanUtil.generatorRequiredWords("bean")));
        assertEquals("InterfaceCheckUtils.getValue(\"name\", \"姓名\", bean.getName(), true);\n",
                run("name,姓名", () -> GeneratorBeanUtil.generatorRequiredWords2("bean")));
        assertEquals("reqMap.put(\"k\", \"v\");\n",
                run("k,v", () -> GeneratorBeanUtil.generatorReqMapWords("reqMap")));
    }
}

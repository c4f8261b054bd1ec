/*
 * Turns delimited text lines into objects and objects back into delimited lines using reflection,
 * and packs files into a tar archive. readTxt reads a GBK file line by line and creates one
 * instance of the given class per line. setData then splits the line and hands each token to
 * changeData, which converts it to the type of the matching field. The two writeTxt overloads work
 * the other way: they render each object with commons-lang's reflection toString in no-field-names
 * style, turn it into one delimited line and end it with CRLF. The output goes to a GBK byte array
 * or to a UTF-8 file. compressTar writes each source file as one entry of a tar archive at the
 * target path.
 */
package com.lorrevo.basic.beans.core.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.utils.IOUtils;
import org.apache.commons.lang3.builder.ReflectionToStringBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileOperateUtil {

    private static Logger logger = LoggerFactory.getLogger(FileOperateUtil.class);

    /**
     * Placeholder for commas inside String values in the file overload of writeTxt. It keeps those
     * commas from being replaced by the delimiter and is turned back into a comma afterwards.
     */
    private static String QUOT_TRAN_SIGN = "<#>";

    /**
     * @Description 读文件
     * @param file
     * @param clazz
     * @param operation 请传入分隔的符号
     * @return
     */
    @SuppressWarnings("resource")
    public static <T> List<T> readTxt(File file,Class<? extends T> clazz,String operation) throws Exception{
        InputStreamReader reader = null;
        BufferedReader br = null;
        try {
            if(!StringUtil.isNotEmpty(operation)){
                throw new Exception("请传入分隔符号");
            }
            // The input is always decoded as GBK, whatever the delimiter or target class.
            reader = new InputStreamReader(new FileInputStream(file),"GBK");
            br = new BufferedReader(reader);
            String line = br.readLine();
            // 一次读入一行，直到读入空行或null为止
            List<T> tList = new ArrayList<T>();
            while (StringUtil.isStrNotEmpty(line)) {
                // The class needs an accessible no-argument constructor, or InstantiationException
                // or IllegalAccessException is raised and mapped below.
                Object object = clazz.newInstance();
                object = setData(object,line,operation);
                tList.add((T)object);
                line = br.readLine(); // 一次读入一行数据
            }
            return tList;
        } catch (UnsupportedEncodingException e) {
            logger.info("The Character Encoding is not supported:" + e);
            throw new Exception("The Character Encoding is not supported:" + e);
        } catch (FileNotFoundException e) {
            logger.info("open the file denoted by a specified pathname has failed:" + e);
            throw new Exception("open the file denoted by a specified pathname has failed:" + e);
        } catch (IOException e) {
            logger.info("I/O operations has faile:" + e);
            throw new Exception("I/O operations has faile:" + e);
        } catch (IllegalArgumentException e) {
            logger.info(" an illegal or inappropriate argument:" + e);
            throw new Exception( "an illegal or inappropriate argument:" + e);
        } catch (IllegalAccessException e) {
            logger.info(" an illegal or inappropriate access:" + e);
            throw new Exception(" an illegal or inappropriate access:" + e);
        } catch (InstantiationException e) {
            logger.info(" an illegal or inappropriate access:" + e);
            throw new Exception(" an illegal or inappropriate access:" + e);
        } finally {
            // br wraps reader, so closing br already closes reader; the second close has no
            // further effect.
            if(br!=null){
                br.close();
            }
            if(reader!=null){
                reader.close();
            }
        }
    }

    /**
     * Example: with operation "|" and an object with fields id=1 and name=null, the rendered text
     * is "Cls@hash[1,<null>]". Taking the part between the brackets gives "1,<null>", replacing
     * commas gives "1|<null>", and removing the null marker gives "1|". Unlike the file overload,
     * commas inside values are also turned into the delimiter.
     */
    public static <T> byte[] writeTxt(List<T> lists,String operation) throws Exception {
        ByteArrayOutputStream bas = null;
        byte[] result = null;
        try{
            if (bas == null) {
                bas = new ByteArrayOutputStream();
            }
            if(!StringUtil.isNotEmpty(operation)){
                throw new Exception("请传入分隔符号");
            }
            for(T t : lists){
                String s = ToStringBuilder.reflectionToString(t, ToStringStyle.NO_FIELD_NAMES_STYLE);
                s = s.substring(s.indexOf("[")+1,s.lastIndexOf("]")).replace(",", operation).replace("<null>", "");
                bas.write(s.getBytes("GBK"));
                bas.write("\r\n".getBytes("GBK"));
            }
            bas.flush();
            result = bas.toByteArray();
            bas.close();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        } finally {
            try {
                if (bas != null) {
                    bas.flush();
                    bas.close();
                }
            } catch (Exception e) {
                logger.error(e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }
        return result;
    }

    @SuppressWarnings("finally")
    public static <T> File writeTxt(String filePath,List<T> lists,String operation) throws Exception {
        OutputStreamWriter out = null;
        FileOutputStream fos = null;
        File file = null;
        try{
            file = new File(filePath);
            if (file.exists()) {
                file.delete();// 如果文件存在，则删除文件
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            out = new OutputStreamWriter(fos,"UTF-8");
            for(T t : lists){
                // Overrides getValue so BigDecimal fields print in plain notation, for example
                // 1E+3 as "1000". Commas in String fields are shielded with the placeholder before
                // the string is rendered.
                String s = new ReflectionToStringBuilder(t,ToStringStyle.NO_FIELD_NAMES_STYLE){
                    @Override
                    protected Object getValue(Field field) throws IllegalArgumentException, IllegalAccessException {
                        // A field declared as Object or Number also passes this test, so the
                        // runtime value is checked with instanceof before the cast.
                        if (field.getType().isAssignableFrom(BigDecimal.class)) {
                            Object value = super.getValue(field);
                            if (value instanceof BigDecimal) {
                                return ((BigDecimal) super.getValue(field)).toPlainString();
                            }
                            return value;
                        } else if (field.getType().isAssignableFrom(String.class)) {
                            Object value = super.getValue(field);
                            if (value instanceof String) {
                                String val = (String) value;
                                if (val.contains(",")) {
                                    val = val.replace(",", QUOT_TRAN_SIGN);
                                }
                                return val;
                            }
                            return value;
                        } else {
                            return super.getValue(field);
                        }
                    }
                }.toString();
                // Example with operation "|" and the fields "a,b" and 2: the rendered text
                // "[a<#>b,2]" becomes "a<#>b|2" here, and the next line restores it to "a,b|2".
                s = s.substring(s.indexOf("[")+1,s.lastIndexOf("]")).replace(",", operation).replace("<null>", "");
                s = s.replace(QUOT_TRAN_SIGN, ",");
                out.write(s);
                out.write("\r\n");
            }
            logger.info("文件格式"+out.getEncoding());
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
            if (fos != null) {
                fos.flush();
                fos.close();
            }
        }
        return file;
    }

    /**
     * Prefixing a backslash makes a punctuation delimiter such as "|" or "." literal in the regex.
     * For example, "1|abc|2.5" splits into three tokens. String.split drops trailing empty tokens,
     * so for "1|abc|" the last field is left unset.
     */
    private static <T> T setData(Object t,String data,String operation)
            throws IllegalArgumentException, IllegalAccessException, Exception {
        String[] dataArray = data.split("\\"+operation);
        int count = 0;
        for(String str : dataArray){
            Field[] fields = t.getClass().getDeclaredFields();
            if(Objects.nonNull(fields) && fields.length>0){
                // Static fields such as serialVersionUID take no column, as in writeTxt. A line
                // with more tokens than fields throws ArrayIndexOutOfBoundsException.
                while(Modifier.isStatic(fields[count].getModifiers())){
                    count++;
                }
                // Token i goes to the i-th non-static field in the order getDeclaredFields returns
                // them, with surrounding whitespace trimmed.
                Field field = fields[count++];
                t = changeData(t,field,str.trim());
            }
        }
        return (T)t;
    }

    /**
     * 把数据和装入对象
     * @param t
     * @param field
     * @param data
     * @return
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    @SuppressWarnings("static-access")
    private static Object changeData(Object t,Field field,String data)
            throws IllegalArgumentException, IllegalAccessException{
        // Types are matched by their string form: a primitive shows as "int", a wrapper as "class
        // java.lang.Integer". An empty token leaves a BigDecimal field unchanged, but an empty
        // token for a numeric primitive or wrapper throws NumberFormatException.
        if(field.getGenericType().toString().equals("class java.math.BigDecimal")){
            if(StringUtil.isNotEmpty(data)){
                ReflectUtility.setObjectFieldValue(t, field, new BigDecimal(data));
            }
        }else if(field.getGenericType().toString().equals("int") || field.getGenericType().toString().equals("class java.lang.Integer")){
            ReflectUtility.setObjectFieldValue(t, field, Integer.parseInt(data));
        }else if(field.getGenericType().toString().equals("long") || field.getGenericType().toString().equals("class java.lang.Long")){
            ReflectUtility.setObjectFieldValue(t, field, Long.parseLong(data));
        }else if(field.getGenericType().toString().equals("float") || field.getGenericType().toString().equals("class java.lang.Float")){
            ReflectUtility.setObjectFieldValue(t, field, Float.parseFloat(data));
        }else if(field.getGenericType().toString().equals("double") || field.getGenericType().toString().equals("class java.lang.Double")){
            ReflectUtility.setObjectFieldValue(t, field, Double.parseDouble(data));
        }else if(field.getGenericType().toString().equals("boolean") || field.getGenericType().toString().equals("class java.lang.Boolean")){
            // Boolean.parseBoolean yields true only for "true" in any letter case; any other text
            // gives false.
            ReflectUtility.setObjectFieldValue(t, field, Boolean.parseBoolean(data));
        }else if(field.getGenericType().toString().equals("class java.util.Date")){
            ReflectUtility.setObjectFieldValue(t, field, DateTool.formatDate(data,"yyyy-MM-dd"));
        }else{
            // Every other field type, String included, receives the trimmed token as it stands.
            ReflectUtility.setObjectFieldValue(t, field, data);
        }
        return t;
    }

    /**
     * 压缩tar文件
     * @param sources
     * @param target
     * @return
     * @throws Exception
     */
    public static File compressTar (File[] sources, File target) throws Exception{
        FileOutputStream out = null;
        try {
            // The target is deleted and recreated, so an existing archive is replaced rather than
            // appended to.
            if (target.exists()) {
                target.delete();// 如果文件存在，则删除文件
            }
            target.createNewFile();
            out = new FileOutputStream(target);
        } catch (FileNotFoundException e1) {
            logger.info("找不到文件"+e1);
            throw new Exception("传入的目标文件target为空");
        }
        TarArchiveOutputStream os = new TarArchiveOutputStream(
                out);
        for (File file : sources)
            try {
                // Each source's bytes must be copied between putArchiveEntry and
                // closeArchiveEntry. If a source cannot be opened, for example a directory, the
                // same target message is thrown.
                os.putArchiveEntry(new TarArchiveEntry(file));
                try (FileInputStream fis = new FileInputStream(file)) {
                    IOUtils.copy(fis, os);
                }
                os.closeArchiveEntry();
            } catch (FileNotFoundException e) {
                logger.info("找不到文件"+e);
                // Closing the tar stream before throwing also closes the underlying file stream of
                // the target.
                IOUtils.closeQuietly(os);
                throw new Exception("传入的目标文件target为空");
            } catch (IOException e) {
                logger.info("IO错误"+e);
                IOUtils.closeQuietly(os);
                throw new Exception(e);
            }

        // Closing the tar stream writes the end-of-archive records and closes out as well, so the
        // block below acts on an already closed stream.
        if(os != null) {
            try {
                os.flush();
                os.close();
            } catch (IOException e) {
                logger.info("IO错误"+e);
                throw new Exception(e);
            }
        }
        if ( out != null){
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                logger.info("IO错误"+e);
                throw new Exception(e);
            }
        }
        return target;
    }

}

/*
 * Turns entity beans into SQLite SQL and turns query results back into beans. Reflection reads the
 * DBColumnField-annotated fields and their public getters into BeanColumnMaps or BeanTableMap
 * holders. A shared Beetl GroupTemplate renders a SQL template from those holders, and the SQL
 * runs on a JDBC Connection supplied by the caller. Rows come back the reverse way: a JSON
 * template is filled from the column values and fastjson parses it into objects of the sample
 * bean's class. Value-free column mappings are cached per class in SqliteCache; paged queries run
 * a count subquery before the page itself; copyDbFile clones a database file and empties its
 * tables.
 */
package com.lorrevo.basic.beans.sqlite.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorrevo.basic.beans.core.util.BeanUtility;
import com.lorrevo.basic.beans.core.util.FileUtil;
import com.lorrevo.basic.beans.core.vo.BaseInfo;
import com.lorrevo.basic.beans.sqlite.annotation.DBColumnField;
import com.lorrevo.basic.beans.sqlite.annotation.TableMode;
import com.lorrevo.basic.beans.sqlite.cache.SqliteCache;
import com.lorrevo.basic.beans.sqlite.vo.BeanColumnMap;
import com.lorrevo.basic.beans.sqlite.vo.BeanColumnMaps;
import com.lorrevo.basic.beans.sqlite.vo.BeanTableMap;
import com.lorrevo.basic.beans.sqlite.vo.SqliteMaster;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.beetl.core.Configuration;
import org.beetl.core.GroupTemplate;
import org.beetl.core.ResourceLoader;
import org.beetl.core.Template;
import org.beetl.core.resource.ClasspathResourceLoader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库相关工具方法类
 *
 */
public class SqliteUtils {

    /**
     * Shared by all static methods here. Failures are logged through it before being rethrown,
     * while failures to close a statement or connection go to printStackTrace instead.
     */
    private static Logger logger = LoggerFactory.getLogger(SqliteUtils.class);

    /**
     * 单批次最高插入数量
     */
    public static final int BATCH_INSERT_COUNT = 500;

    /**
     * 模板文件地址
     */
    private static final String TEMPLATE_FILES_ROOT_PATH = "sqlite/template/";
    
     /**
     * sqlite的jdbc驱动路径
     */
    private static final String SQLITE_DRIVER = "org.sqlite.JDBC";
    /**
     * 生成分页查询列表的sql模板文件
     */
    private static final String QUERY_LIST_BYPAGE_TEMPLATE =  "query.list.paging.auto.sql.template";
    /**
     * 生成查询列表的sql模板文件
     */
    private static final String QUERY_LIST_TEMPLATE =  "query.list.auto.sql.template";
    /**
     * 生成插入数据的sql模板文件
     */
    private static final String INSERT_TEMPLATE   =  "insert.auto.sql.template";
    /**
     * 生成更新数据的sql模板文件
     */
    private static final String UPDATE_TEMPLATE   =  "update.auto.sql.template";
    /**
     * 生成查询单条记录的sql模板文件
     */
    private static final String DETAIL_TEMPLATE   =  "detail.auto.sql.template";
    /**
     * 生成删除数据的sql模板文件
     */
    private static final String DELETE_TEMPLATE   =  "delete.auto.sql.template";
    /**
     * 生成批量插入数据，单个待插入数据属性组装成插入语句的sql模板文件
     */
    private static final String BATCH_INSERT_TEMPLATE   =  "batch.insert.auto.sql.template";
    /**
     * 生成json格式结果集的模板
     */
    private static final String RS_TO_BEANS_TEMPLATE   =  "resultset.beans.json.template";
    /**
     * 生成json格式结果集的模板
     */
    private static final String RS_TO_BEAN_TEMPLATE   =  "resultset.bean.json.template";
    /**
     * 模板配置文件对象
     */
    private static GroupTemplate groupTemplate;

    static{
        // Built once at class load. The loader is rooted at the classpath folder
        // TEMPLATE_FILES_ROOT_PATH, so each template constant is a file name under it. The single
        // groupTemplate serves every render in this class.
        ResourceLoader loader = new ClasspathResourceLoader(TEMPLATE_FILES_ROOT_PATH);
        Configuration cfg = null;
        try {
            cfg = Configuration.defaultConfiguration();
        } catch (IOException e) {
        }
        groupTemplate = new GroupTemplate(loader,cfg);
    }

    /**
     * 从模板生成sql
     * @param templateName 模板文件名称
     * @param bean 待转换实体对象
     * @return
     */
    private static String getTemplateAll(String templateName,Object bean){
        // A null bean leaves paramMap null. Otherwise BeanUtility.beanAll2Map turns the holder (a
        // BeanColumnMaps or BeanTableMap) into the variables the template sees.
        Map<String, Object> paramMap = null;
        if(bean != null ){
            paramMap = BeanUtility.beanAll2Map(bean);
        }
        return getTemplate(templateName,paramMap);
    }

    /**
     * 从模板生成sql
     * @param templatePath 模板文件名路径
     * @param paramMap 附加参数
     * @return
     */
    private static String getTemplate(String templatePath, Map<String, Object> paramMap ){
        if(Objects.isNull(templatePath)){
            throw new NullPointerException("传入模板为空！");
        }
        // Resolved against the classpath root given to the loader, so INSERT_TEMPLATE is read as
        // sqlite/template/insert.auto.sql.template.
        Template template = groupTemplate.getTemplate(templatePath);
        template.binding(paramMap);
        // After the bulk binding, each entry whose value is a List is bound once more under its
        // own key; other values keep only the bulk binding.
        paramMap.keySet().stream().forEach(s->{
            if(paramMap.get(s) instanceof List<?>){
                template.binding(s,paramMap.get(s));
            }
        });
        return template.render();
    }

    /**
     * 获取sqlite数据库连接
     * @param dbName 数据库文件名称
     * @return 获取sqlite数据库的链接对象，用于访问sqlite数据库
     */
    public static Connection getConnection(String dbName){
        Connection conn = null;
        // dbName is taken as a file path without change, so data/app.db gives
        // jdbc:sqlite:data/app.db.
        String url = "jdbc:sqlite:"+dbName;
        logger.debug("获取数据库连接，url：{}",url);
        try {
            // Loads the SQLite driver class so that DriverManager can find it. A missing driver
            // and a failed open are both only logged, so the caller then gets null and must check
            // it before use.
            Class.forName(SQLITE_DRIVER);
            conn = DriverManager.getConnection(url);
        } catch (ClassNotFoundException e) {
            logger.error("获取sqlite连接出现异常！" ,e);
        } catch (SQLException e) {
            logger.error("获取sqlite连接出现异常！",e);
        }
        return conn;
    }
    
    /**
     * 自动生成生成新增操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4Insert(BaseInfo baseInfo) throws Exception {
        // The insert template receives every annotated column with its current text value and its
        // valueIsNull flag; which of them end up in the statement is decided by the template.
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        return getTemplateAll(INSERT_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成查询详情操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4QueryDetail(BaseInfo baseInfo) throws Exception {
        // Same mapping as for insert, but rendered through the detail template, whose output
        // executeQueryOne reads only the first row of.
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        return getTemplateAll(DETAIL_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成查询列表操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4QueryList(BaseInfo baseInfo) throws Exception {
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        return getTemplateAll(QUERY_LIST_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成分页查询列表操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4QueryListByPage(BaseInfo baseInfo) throws Exception {
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        // checkAndSetPageInfo runs before page and size are read, so limit and offset use the
        // values it leaves on the bean. The offset skips earlier pages: page 3 with size 20 gives
        // limit 20 and offset (3-1)*20 = 40.
        baseInfo.checkAndSetPageInfo();
        beanColumnMaps.setLimit(baseInfo.getSize());
        beanColumnMaps.setOffset((baseInfo.getPage()-1)*baseInfo.getSize());
        return getTemplateAll(QUERY_LIST_BYPAGE_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成更新操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4Update(BaseInfo baseInfo) throws Exception {
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        List<BeanColumnMap> mappings = beanColumnMaps.getMappings();
        // Drops columns whose getter returned null, so the update template sees only values to
        // set; an empty string is not null and stays. Stepping i back after a removal keeps the
        // element that shifts into slot i from being skipped: values [a, null, null, b] leave [a,
        // b].
        for(int i=0;i<mappings.size();i++){
            if(mappings.get(i).getValue() == null){
                beanColumnMaps.getMappings().remove(i);
                i--;
            }
        }
        beanColumnMaps.setMappings(mappings);
        return getTemplateAll(UPDATE_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成删除操作sql
     * @param baseInfo
     * @return
     */
    public static String getAutoSql4Delete(BaseInfo baseInfo) throws Exception {
        BeanColumnMaps beanColumnMaps = getBeanColumnMaps(baseInfo);
        return getTemplateAll(DELETE_TEMPLATE,beanColumnMaps);
    }

    /**
     * 自动生成批量插入操作sql，插入的表名必须一致
     * @param baseInfos
     * @return
     */
    public static String getAutoSql4BatchInsert(List<? extends BaseInfo> baseInfos) throws Exception {
        // The table name and column list come from the first element, so every element is read
        // through that class's mappings; see getBeanTableMap.
        BeanTableMap beanTableMap = getBeanTableMap(baseInfos);
        return getTemplateAll(BATCH_INSERT_TEMPLATE,beanTableMap);
    }

    /**
     * 通过反射机制获得实体类的所有域对象
     * @param clazz 实体类类对象
     * @return 类域对象集合
     */
    private static Field[] getDomainFields(Class<? extends Object> clazz){
        // getDeclaredFields returns only fields declared on the class itself, so annotated fields
        // inherited from a superclass are not mapped.
        return clazz.getDeclaredFields();
    }

    /**
     * 通过域名获取对象取值方法名称
     * @param fieldName 实体类域名称Str
     * @return 实体类域名称getStr
     */
    private static String getGetValueMethodName(String fieldName){
        // Builds the getter name. The first byte is shifted by the distance between 'a' and 'A',
        // which turns a lowercase ASCII first letter into uppercase: userName gives getUserName.
        // The rest of the name is kept byte for byte.
        byte[] items = fieldName.getBytes();
        items[0] = (byte)((char)items[0] -'a' + 'A');
        return "get"+(new String(items));
    }

    /**
     * 获取条件为beanObj中不为空，<b>忽略ignoreColumns中的数据库字段</b>
     *
     * @param baseInfo
     * @param ignoreColumns 忽略的字段名称
     * @return
     * @throws Exception
     */
    public static String getConditionNotNull(BaseInfo baseInfo,List<String> ignoreColumns) throws Exception {
        // Builds a WHERE fragment from the cached class mappings. Each column whose getter returns
        // non-null, non-empty text adds a clause that begins with " AND ", so the result is empty
        // when no column qualifies and otherwise goes after a condition the caller supplies.
        StringBuffer condition = new StringBuffer();
        List<BeanColumnMap> sameBeanColumnMaps = getBeanColumnMaps2(baseInfo);
        Method method = null;
        Object fieldValue = null;
        for(BeanColumnMap mapping : sameBeanColumnMaps){
            // Ignored names are matched against the column name, not the bean member name.
            if(isIgnoreColumn(ignoreColumns,mapping.getColumnName())){
                continue;
            }
            // The getter is looked up on the runtime class with getMethod, so it has to be public;
            // a missing getter throws NoSuchMethodException out of this method.
            method = baseInfo.getClass().getMethod(getGetValueMethodName(mapping.getBeanMemberName()));
            fieldValue = method.invoke(baseInfo);
            if(fieldValue == null || "".equals(fieldValue.toString())){
                continue;
            }
            // The cached mappings are shared by every caller, so the value stays local.
            String value = fieldValue.toString();
            // A column flagged as a number is written bare only if its text parses as a number, so
            // age with 30 gives " AND age = 30". Otherwise the value is quoted with each single
            // quote doubled, so it's gives " AND note = 'it''s'".
            if(mapping.isNumber() && isNumericLiteral(value)){
                condition.append(" AND ").append(mapping.getColumnName()).append(" = ").append(value);
            }else{
                // 转义单引号，避免拼接字符串字面量时出错
                condition.append(" AND ").append(mapping.getColumnName()).append(" = '").append(value.replace("'", "''")).append("'");
            }
        }
        return condition.toString();
    }

    /**
     * 判断取值是否为合法的数值字面量
     * @param value
     * @return 是否为数值
     */
    private static boolean isNumericLiteral(String value) {
        // BigDecimal accepts forms such as 12, -3.5 and 1E3. Text it rejects, such as text
        // containing spaces, makes this return false.
        if(value == null){
            return false;
        }
        try {
            new BigDecimal(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * ignoreColumns中是否包含columnName字段
     * @param ignoreColumns
     * @param columnName
     * @return ignoreColumns中是否包含columnName字段
     */
    private static boolean isIgnoreColumn(List<String> ignoreColumns, String columnName) {
        // A null or empty list ignores nothing. Otherwise both sides are lowercased before
        // comparing, so ID and id match.
        if(ignoreColumns == null || ignoreColumns.size() == 0){
            return false;
        }
        for(String ignoreColumn : ignoreColumns){
            if(ignoreColumn.toLowerCase().equals(columnName.toLowerCase())){
                return true;
            }
        }
        return false;
    }

    /**
     * 根据javabean元数据信息获取表字段和java字段的映射关系并对实体对象进行取值，组装数据
     * @param baseInfo
     * @return
     * @throws Exception
     */
    private static BeanColumnMaps getBeanColumnMaps(BaseInfo baseInfo ) throws Exception {
        // Unlike getBeanColumnMaps2, this walks the fields on every call and reads current values,
        // since values differ per bean. The table name is empty when the class has no TableMode.
        BeanColumnMaps maps = new BeanColumnMaps();
        maps.setTableName(getTableName(baseInfo));

        List<BeanColumnMap> list = null;
        try{
             /*通过反射机制获得实体类的所有域对象*/
           Field[] fields = getDomainFields(baseInfo.getClass());
           DBColumnField df = null;
           Method method = null;
           BeanColumnMap beanColumnMap = null;
           String fieldName = null,columnName =null;
           Object fieldValue = null;
           boolean isPk = false,isNumber = false;
           for(Field field : fields){
               fieldName = field.getName();
               df = field.getAnnotation(DBColumnField.class);
               if(df != null){
                   beanColumnMap = new BeanColumnMap();
                   columnName = df.name();
                   isPk = df.isPK();
                   isNumber = df.isNumber();
                   method = baseInfo.getClass().getMethod(getGetValueMethodName(fieldName));
                   fieldValue = method.invoke(baseInfo);

                   beanColumnMap.setColumnName(columnName);
                   beanColumnMap.setPk(isPk);
                   beanColumnMap.setNumber(isNumber);
                   beanColumnMap.setBeanMemberName(fieldName);
                   // Values are kept as toString text. valueIsNull is true for both null and empty
                   // text, while value stays null only for null.
                   beanColumnMap.setValue(fieldValue == null ? null : fieldValue.toString());
                   beanColumnMap.setValueIsNull(fieldValue == null || "".equals(fieldValue.toString()));

                   // The list is created lazily, so a class with no DBColumnField field leaves
                   // mappings set to null rather than to an empty list.
                   if(list == null ){
                       list = new ArrayList<BeanColumnMap>();
                   }
                   list.add(beanColumnMap);
               }
           }
           maps.setMappings(list);
        }catch(Exception e){
            // Reflection failures, such as a missing public getter, are logged and rethrown
            // unchanged.
            logger.error("获取JavaBean与数据库表字段映射出现异常！",e);
            throw e;
        }
        return maps;
    }

    /**
     * 根据javabean元数据信息获取表字段和java字段的映射关系并对实体对象进行取值，用来组装多个实体插入SQL
     *
     * @param baseInfos
     * @return
     * @throws Exception
     */
    private static BeanTableMap getBeanTableMap(List<? extends BaseInfo> baseInfos) throws Exception {
        BeanTableMap beanTableMap = new BeanTableMap();
        // The first element fixes the table name and the column set. An empty list makes get(0)
        // throw IndexOutOfBoundsException; executeInsertBatch never passes one, because empty
        // input gives it zero batches.
        BaseInfo firstBean = baseInfos.get(0);
        beanTableMap.setTableName(getTableName(firstBean));

        List<BeanColumnMap> sameBeanColumnMaps = getBeanColumnMaps2(firstBean);
        List<BeanColumnMaps> beanColumnMapList = new ArrayList<BeanColumnMaps>();
        BeanColumnMaps beanColumnMaps = null;
        List<BeanColumnMap> mappings = null;
        Method method = null;
        Object fieldValue = null;
        BeanColumnMap beanColumnMap = null;
        // Each bean gets fresh BeanColumnMap objects copied from the cached ones, with its own
        // value added, so the cached list is never written to. The getter is looked up on each
        // element's own class, using the first bean's member names.
        for(BaseInfo baseInfo : baseInfos){
            beanColumnMaps = new BeanColumnMaps();
            mappings = new ArrayList<BeanColumnMap>();
            for(BeanColumnMap sameBeanColumnMap : sameBeanColumnMaps){
                beanColumnMap = new BeanColumnMap();
                method = baseInfo.getClass().getMethod(getGetValueMethodName(sameBeanColumnMap.getBeanMemberName()));
                fieldValue = method.invoke(baseInfo);

                beanColumnMap.setColumnName(sameBeanColumnMap.getColumnName());
                beanColumnMap.setPk(sameBeanColumnMap.isPk());
                beanColumnMap.setNumber(sameBeanColumnMap.isNumber());
                beanColumnMap.setBeanMemberName(sameBeanColumnMap.getBeanMemberName());
                beanColumnMap.setValue(fieldValue == null ? null : fieldValue.toString());
                beanColumnMap.setValueIsNull(fieldValue == null || "".equals(fieldValue.toString()));
                mappings.add(beanColumnMap);
            }
            beanColumnMaps.setMappings(mappings);
            beanColumnMapList.add(beanColumnMaps);
        }
        beanTableMap.setBeanColumnMapList(beanColumnMapList);
        return beanTableMap;
    }

    /**
     * 获取表字段和java字段的映射关系（不取值），结果按类名缓存
     * @param baseInfo
     * @return
     * @throws Exception
     */
    public static List<BeanColumnMap> getBeanColumnMaps2 (BaseInfo baseInfo  ) throws Exception {
        // Mappings are cached per fully qualified class name. They hold no values, so one list
        // fits every instance of the class.
        String className = baseInfo.getClass().getName();
        List<BeanColumnMap> list = SqliteCache.getBeanTableMap(className);
        if(list != null){
            return list;
        }

        try{
            /*通过反射机制获得实体类的所有域对象*/
            Field[] fields = getDomainFields(baseInfo.getClass());
            DBColumnField df = null;
            BeanColumnMap beanColumnMap = null;
            String fieldName = null,columnName =null;
            boolean isPk = false,isNumber = false;
            for(Field field : fields){
                fieldName = field.getName();
                df = field.getAnnotation(DBColumnField.class);
                if(df != null){
                    beanColumnMap = new BeanColumnMap();
                    columnName = df.name();
                    isPk = df.isPK();
                    isNumber = df.isNumber();
                    beanColumnMap.setColumnName(columnName);
                    beanColumnMap.setPk(isPk);
                    beanColumnMap.setNumber(isNumber);
                    beanColumnMap.setBeanMemberName(fieldName);

                    if(list == null ){
                        list = new ArrayList<BeanColumnMap>();
                    }
                    list.add(beanColumnMap);
                }
            }
        }catch(Exception e){
            logger.error("获取JavaBean与数据库表字段映射出现异常！",e);
            throw e;
        }
        // 写到缓存
        SqliteCache.setBeanTableMap(className, list);
        // The returned list is the cached instance and is shared with later callers. This is why
        // the readers in this class copy its entries into new BeanColumnMap objects before setting
        // values.
        return list;
    }

    /**
     * 获取实体类对应的数据库表名称
     * @param baseInfo
     * @return 实体类对应的数据库表名称
     */
    private static String getTableName(BaseInfo baseInfo){
        TableMode tm = baseInfo.getClass().getAnnotation(TableMode.class);
        // A class without TableMode yields an empty table name rather than null.
        return tm == null ? "" : tm.dbName();
    }

    /**
     * 通过jdbc返回的查询结果集，并获取实体对象的对象值，结合javaBean与数据库表字段映射关系将结果集设置重新注入实体类中
     * @param rs
     * @param <T>
     * @return
     * @throws Exception
     */
    private static <T> T resultSet2Bean(ResultSet rs ,T t)throws Exception{
        try {
            BeanColumnMaps beanColumnMaps = new BeanColumnMaps();
            List<BeanColumnMap> mappings = new ArrayList<BeanColumnMap>();
            Object columnValue = null;
            // Only the first row is read. An empty result set returns null, and any further rows
            // are ignored.
            if(rs.next()){
                // The row's values go into new mappings, not into the cached ones of the class.
                for(BeanColumnMap sameBeanColumnMap : getBeanColumnMaps2((BaseInfo)t)){
                    BeanColumnMap mapping = new BeanColumnMap();
                    mapping.setBeanMemberName(sameBeanColumnMap.getBeanMemberName());
                    // Columns are read by their mapped name, so the query must return each mapped
                    // column under that name; otherwise getObject throws SQLException.
                    columnValue = rs.getObject(sameBeanColumnMap.getColumnName());
                    mapping.setValue(columnValue == null ? null : columnValue.toString());
                    mapping.setValueIsNull(columnValue == null || "".equals(columnValue.toString()));
                    mappings.add(mapping);
                }
            }else{
                return null;
            }
            beanColumnMaps.setMappings(mappings);
            // The single-bean template renders the mappings as JSON text, which fastjson parses
            // into a new object of t's runtime class. t only supplies the class and the mappings
            // and is not filled in.
            String jsonStr = getTemplateAll(RS_TO_BEAN_TEMPLATE,beanColumnMaps);
            return (T) JSON.parseObject(jsonStr,t.getClass());
        } catch (SQLException e) {
            logger.error("结果集转Bean出现异常！",e);
            throw e;
        }
    }

    /**
     * 通过jdbc返回的查询结果集，并获取实体对象的对象值，结合javaBean与数据库表字段映射关系将结果集设置重新注入实体类中
     * @param rs
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> resultSet2Beans(ResultSet rs ,T t) throws Exception {
        // Works like resultSet2Bean but over all rows. Each row becomes one BeanColumnMaps inside
        // a BeanTableMap; the list template renders them as a JSON array, and fastjson parses that
        // array into objects of t's class.
        try {
            BeanTableMap beanTableMap = new BeanTableMap();
            List<BeanColumnMaps> beanColumnMapsList = new ArrayList<BeanColumnMaps>();

            List<BeanColumnMap> sameBeanColumnMaps = getBeanColumnMaps2((BaseInfo)t);
            BeanColumnMaps beanColumnMaps = null;
            List<BeanColumnMap> mappings = null;
            BeanColumnMap beanColumnMap = null;
            Object columnValue = null;
            String columnText = null;
            while(rs.next()){
                beanColumnMaps = new BeanColumnMaps();
                mappings = new ArrayList<BeanColumnMap>();
                for(BeanColumnMap sameBeanColumnMap : sameBeanColumnMaps){
                    beanColumnMap = new BeanColumnMap();
                    columnValue = rs.getObject(sameBeanColumnMap.getColumnName());
                    columnText = columnValue == null ? null : columnValue.toString();
                    // Escapes text that will sit inside JSON string quotes. Backslashes are
                    // doubled first and quotes then get a backslash, so a"b\c becomes a\"b\\c.
                    // Doubling backslashes second would also double the backslash just put before
                    // each quote.
                    if(columnText != null && (columnText.indexOf("\"") != -1 || columnText.indexOf("\\") != -1)){
                        columnText = columnText.replace("\\","\\\\").replaceAll("\"","\\\\\"");
                    }
                    beanColumnMap.setBeanMemberName(sameBeanColumnMap.getBeanMemberName());
                    beanColumnMap.setNumber(sameBeanColumnMap.isNumber());
                    beanColumnMap.setValue(columnText);
                    // valueIsNull comes from the raw column value, so a column holding empty text
                    // is flagged the same way as SQL NULL.
                    beanColumnMap.setValueIsNull(columnValue == null || "".equals(columnValue.toString()));

                    mappings.add(beanColumnMap);
                }
                beanColumnMaps.setMappings(mappings);
                beanColumnMapsList.add(beanColumnMaps);
            }
            beanTableMap.setBeanColumnMapList(beanColumnMapsList);
            String listJsonStr = getTemplateAll(RS_TO_BEANS_TEMPLATE,beanTableMap);
            return (List<T>) JSON.parseArray(listJsonStr,t.getClass());
        } catch (SQLException e) {
            logger.error("结果集转BeanList出现异常！",e);
            throw e;
        }
    }

    /**
     * 释放数据库链接
     * @param conn
     */
    public static void releaseConnection(Connection conn){
        try {
            // Accepts null, so it can sit in a finally block after getConnection failed. A failure
            // to close is printed, not thrown.
            if(conn != null ){
                conn.close();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过实体对象，自动生成sql并查询列表
     * @param conn
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> autoExecuteQueryList(Connection conn,  T t) throws Exception {
        long start = System.currentTimeMillis();
        // The connection is neither opened nor closed here; the caller owns conn.
        List<T> beans = executeQueryList(conn,getAutoSql4QueryList((BaseInfo)t),t);
        logger.debug("自动查询列表记录耗时(ms)：{}",(System.currentTimeMillis() - start));
        return beans;
    }

    /**
     * 通过实体对象，自动生成sql并分页查询列表
     * @param conn
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> autoExecuteQueryListByPage(Connection conn,  T t) throws Exception {
        long start = System.currentTimeMillis();
        BaseInfo queryBean = (BaseInfo)t;
        // The count query reuses the generated page SQL with its LIMIT removed, so total reflects
        // every matching row, not just the page.
        String sql = getAutoSql4QueryListByPage(queryBean);
        String querySizeSql = getQuerySizeSqlFromByPageSql(sql);
        int size = queryListSize(conn, querySizeSql);
        // When nothing matches, the method returns null rather than an empty list, and the page
        // query is skipped.
        if(size == 0){
            return null;
        }
        // 执行sql获取数据表数据
        List<T> beans = executeQueryList(conn,sql,t);
        // 将数据表记录条数设置到返回结果中
        if(beans != null ){
            BaseInfo resultBean = null;
            // Every bean on the page carries the same total, which is the row count of the whole
            // filtered query.
            for(T tt : beans){
                resultBean = (BaseInfo)tt;
                resultBean.setTotal(size);
            }
        }
        logger.debug("自动查询列表记录耗时(ms)：{}",(System.currentTimeMillis() - start));
        return beans;
    }

    /**
     * 根据传入sql，执行分页查询操作
     * @param conn
     * @param sql 需要执行的sql
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> executeQueryListByPage(Connection conn,  String sql, T t) throws Exception {
        long start = System.currentTimeMillis();
        // The count is taken from the SQL as passed in. If that SQL has no LIMIT, the whole text
        // is wrapped as a subquery without change.
        String querySizeSql = getQuerySizeSqlFromByPageSql(sql);
        int size = queryListSize(conn, querySizeSql);
        if(size == 0){
            return null;
        }
        // 执行sql获取数据表数据
        List<T> beans = executeQueryList(conn,fixByPageSql(sql,(BaseInfo)t),t);
        // 将数据表记录条数设置到返回结果中
        if(beans != null ){
            BaseInfo resultBean = null;
            for(T tt : beans){
                resultBean = (BaseInfo) tt;
                resultBean.setTotal(size);
            }
        }
        logger.debug("自动查询列表记录耗时(ms)：{}",(System.currentTimeMillis() - start));
        return beans;
    }

    /**
     * 自动修改分页查询，自动添加limit和offset
     * @param sql
     * @param baseInfo
     * @return
     */
    private static String fixByPageSql(String sql, BaseInfo baseInfo) {
        // The check looks for LIMIT with a space on both sides, in any case. Page 2 with size 10
        // appends " LIMIT 10 OFFSET 10".
        if(sql.toUpperCase().indexOf(" LIMIT ") == -1){
            baseInfo.checkAndSetPageInfo();
            return sql + " LIMIT " + baseInfo.getSize()+ " OFFSET " +((baseInfo.getPage()-1)*baseInfo.getSize());
        }
        return sql;
    }

    /**
     * 根据分页sql获取查询总数量的sql
     * @param byPageSql 分页查询sql
     * @return 查询总数量的sql
     */
    public static String getQuerySizeSqlFromByPageSql(String byPageSql) {
        // The query without its LIMIT is counted as a subquery, whatever its select list holds.
        String querySizeSql = byPageSql;
        // Everything from the last LIMIT on is cut: SELECT * FROM t WHERE a = 1 LIMIT 20 OFFSET 40
        // becomes SELECT count(1) FROM (SELECT * FROM t WHERE a = 1 ). The cut index comes from
        // the uppercased copy, which lines up with the original text for ASCII.
        if(querySizeSql.toUpperCase().lastIndexOf(" LIMIT ") != -1){
            querySizeSql = querySizeSql.substring(0, querySizeSql.toUpperCase().lastIndexOf("LIMIT"));
        }
        return "SELECT count(1) FROM ("+querySizeSql+")";
    }

    /**
     * 自动分页查询记录总数方法
     * @param conn
     * @param sql
     * @return
     * @throws Exception
     */
    public static int queryListSize(Connection conn,String sql) throws Exception {
        logger.debug("执行查询记录数sql：{}",sql);
        Statement stmt = null ;
        ResultSet rs = null;
        try{
            stmt = conn.createStatement();
            int count = 0;
            rs = stmt.executeQuery(sql);
            // The count is the first column of the first row; a result with no row yields 0.
            if(rs.next()){
                count = rs.getInt(1);
            }
            logger.debug("查询记录总数为：{}",count);
            return count;
        }catch(Exception e){
            logger.error("执行查询记录数出现异常！",e);
            throw e;
        }finally{
            // Close failures are printed, not thrown, so they never replace the method's result or
            // the exception being rethrown.
            try {
                if(stmt != null){
                    stmt.close();
                }
                if(rs != null){
                    rs.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行查询列表记录，通过sql获取并转换成对象列表
     * @param conn
     * @param sql
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> List<T> executeQueryList(Connection conn, String sql, T t) throws Exception {
        // Runs the SQL text as given. Its select list must use the mapped column names, because
        // resultSet2Beans reads each mapped column by name.
        long start = System.currentTimeMillis();
        logger.debug("执行查询列表记录sql：{}",sql);
        Statement stmt = null ;
        ResultSet rs = null;
        try{
            stmt = conn.createStatement();
            // resultSet2Beans consumes the whole result set before the finally block closes it
            // together with the statement.
            rs = stmt.executeQuery(sql);
            List<T> beans = resultSet2Beans(rs,t);
            logger.debug("查询列表记录结果：{}",JSONObject.toJSON(beans));
            logger.debug("查询列表耗时(ms)：{}",(System.currentTimeMillis() - start));
            return beans;
        }catch(Exception e){
            logger.error("查询数据列表出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
                if(rs != null){
                    rs.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过实体对象，自动生成sql并查询单条记录
     * @param conn
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> T autoExecuteQueryOne(Connection conn,  T t) throws Exception {
        long start = System.currentTimeMillis();
        T bean = executeQueryOne(conn,getAutoSql4QueryDetail((BaseInfo)t),t);
        logger.debug("自动查询单条记录耗时(ms)：{}",(System.currentTimeMillis() - start));
        return bean;
    }

    /**
     * sql查询单条记录
     * 通过jdbc返回的查询结果集，并获取实体对象的对象值，结合javaBean与数据库表字段映射关系将结果集设置重新注入实体类中
     * @param conn
     * @param sql 需要执行的sql
     * @param t
     * @param <T>
     * @return
     * @throws Exception
     */
    public static <T> T executeQueryOne(Connection conn, String sql, T t) throws Exception {
        long start = System.currentTimeMillis();
        logger.debug("执行查询单条记录sql：{}",sql);
        Statement stmt = null ;
        ResultSet rs = null;
        try{
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            // Only the first row is mapped; null comes back when the query returns no row.
            T bean = resultSet2Bean(rs,t);
            logger.debug("查询单条记录结果：{}",JSONObject.toJSON(bean));
            logger.debug("查询单条记录耗时(ms)：{}",(System.currentTimeMillis() - start));
            return bean;
        }catch(Exception e){
            logger.error("查询数据列表出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
                if(rs != null){
                    rs.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行sql插入操作
     * @param conn
     * @param baseInfo
     * @return
     * @throws Exception
     */
    public static int autoExecuteInsert(Connection conn,  BaseInfo baseInfo) throws Exception {
        long start = System.currentTimeMillis();
        // The SQL is generated from the bean's annotated columns and runs as one statement. The
        // result is the row count the driver reports.
        int count = executeInsert(conn,getAutoSql4Insert(baseInfo));
        logger.debug("自动执行插入耗时(ms)：{}",(System.currentTimeMillis() - start));
        return count;
    }
    
    /**
     * 执行sql插入操作
     * @param conn
     * @param sql
     * @return
     * @throws Exception
     */
    public static int executeInsert(Connection conn, String sql) throws Exception {
        long start = System.currentTimeMillis();
        logger.debug("执行插入sql：{}",sql);
        Statement stmt = null ;
        try{
            stmt = conn.createStatement();
            int count = stmt.executeUpdate(sql);
            logger.debug("插入影响记录数：{}",count);
            logger.debug("执行插入耗时(ms)：{}",(System.currentTimeMillis() - start));
            return count;
        }catch(Exception e){
            logger.error("执行插入出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 批量执行sql插入操作，通过单条sql的插入方式实现，具体可参考批量插入模板(batch.insert.auto.sql.template)
     * @param conn
     * @param list 待插入数据集
     * @return
     * @throws Exception
     */
    public static int executeInsertBatch(Connection conn, List<? extends BaseInfo> list) throws Exception {
        long start = System.currentTimeMillis();
        try{
            int count = 0;
            // 原始记录总数
            int totalRecords = list.size();
            // 总共需要分几个批次进行插入
            int insertTimes = totalRecords % BATCH_INSERT_COUNT == 0  ? (totalRecords / BATCH_INSERT_COUNT) : ((totalRecords / BATCH_INSERT_COUNT) + 1);
            logger.debug("执行批量插入，单个批次插入数量不允许大于【{}】，本次待插入总记录为【{}】，分【{}】个批次插入......",BATCH_INSERT_COUNT,totalRecords,insertTimes);
            int toIndex = 0;
            String sql = null;
            // 分批次循环插入
            for(int i=0;i<insertTimes;i++){
                logger.debug("执行第【{}】个批次插入......",i+1);
                // Batch i covers [i*500, (i+1)*500), except the last batch, which runs to the end
                // of the list. 1201 records give 1201/500 = 2 with remainder 201, so 3 batches of
                // 500, 500 and 201. An empty list gives 0 batches, and the method returns 0.
                toIndex = (i == insertTimes -1) ? totalRecords : ((i+1)*BATCH_INSERT_COUNT);
                sql = getAutoSql4BatchInsert(list.subList(i*BATCH_INSERT_COUNT,toIndex));
                // Batches run as separate statements and no transaction is opened here. If a later
                // batch throws, earlier batches have already been executed on conn.
                count += executeInsert(conn,sql);
            }
            logger.debug("执行批量插入总耗时(ms)：{}",(System.currentTimeMillis() - start));
            return count;
        }catch(Exception e){
            logger.error("执行批量插入出现异常！",e);
            throw e;
        }
    }

    /**
     * 执行sql更新操作
     * @param conn
     * @param baseInfo 即主键变量不为空的字段为查询条件，其余不为空的数值为更新修改的数值
     * @return
     * @throws Exception
     */
    public static int autoExecuteUpdate(Connection conn,  BaseInfo baseInfo) throws Exception {
        long start = System.currentTimeMillis();
        // Columns whose value is null are dropped before rendering (see getAutoSql4Update); the
        // update template gets the rest together with their pk flags.
        int count= executeUpdate(conn,getAutoSql4Update(baseInfo));
        logger.debug("自动执行更新耗时(ms)：{}",(System.currentTimeMillis() - start));
        return count;
    }
    
    /**
     * 执行sql更新操作
     * @param conn
     * @param sql
     * @return
     * @throws Exception
     */
    public static int executeUpdate(Connection conn, String sql) throws Exception {
        // Behaves like executeInsert and executeDelete apart from the log text; the result is
        // whatever executeUpdate reports.
        long start = System.currentTimeMillis();
        logger.debug("执行更新sql：{}",sql);
        Statement stmt = null ;
        try{
            stmt = conn.createStatement();
            int count = stmt.executeUpdate(sql);
            logger.debug("更新影响记录数：{}",count);
            logger.debug("执行更新耗时(ms)：{}",(System.currentTimeMillis() - start));
            return count;
        }catch(Exception e){
            logger.error("执行更新出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 执行sql删除操作
     * @param conn
     * @param baseInfo
     * @return
     * @throws Exception
     */
    public static int autoExecuteDelete(Connection conn, BaseInfo baseInfo) throws Exception {
        long start = System.currentTimeMillis();
        // The delete SQL comes from the delete template, rendered over all annotated columns and
        // their current values.
        int count = executeDelete(conn,getAutoSql4Delete(baseInfo));
        logger.debug("自动执行删除耗时(ms)：{}",(System.currentTimeMillis() - start));
        return count;
    }

    /**
     * 执行sql删除操作
     * @param conn
     * @param sql
     * @return
     * @throws Exception
     */
    public static int executeDelete(Connection conn, String sql) throws Exception {
        long start = System.currentTimeMillis();
        logger.debug("执行删除sql：{}",sql);
        Statement stmt = null ;
        try{
            stmt = conn.createStatement();
            int count = stmt.executeUpdate(sql);
            logger.debug("删除影响记录数：{}",count);
            logger.debug("执行删除耗时(ms)：{}",(System.currentTimeMillis() - start));
            return count;
        }catch(Exception e){
            logger.error("执行删除出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询sqlite_master表
     * @param conn
     * @return
     */
    private static List<SqliteMaster> querySqliteMasterList(Connection conn,String sql) throws Exception {
        // Stays null when no row comes back, which is why copyDbFile checks for both null and an
        // empty list.
        List<SqliteMaster> sqliteMasters = null;
        Statement stmt = null ;
        ResultSet rs = null;
        try{
            stmt = conn.createStatement();
            rs = stmt.executeQuery(sql);
            SqliteMaster master = null;
            while(rs.next()){
                master = new SqliteMaster();
                // Reads the sqlite_master columns type, name, tbl_name and sql by name.
                master.setType(rs.getString("type"));
                master.setName(rs.getString("name"));
                master.setTableName(rs.getString("tbl_name"));
                master.setSql(rs.getString("sql"));
                if(sqliteMasters == null){
                    sqliteMasters = new ArrayList<SqliteMaster>();
                }
                sqliteMasters.add(master);
            }
        }catch(Exception e){
            logger.error("查询数据列表出现异常！",e);
            throw e;
        }finally{
            try {
                if(stmt != null){
                    stmt.close();
                }
                if(rs != null){
                    rs.close();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return sqliteMasters;
    }

    /**
     * 复制源db文件作为目标db文件，并清空keepDataTables中未指定的表的数据
     * @param sqliteDbPath 数据库文件地址
     * @param srcAppId 复制源应用标识
     * @param targetAppId 目标应用标识
     * @param keepDataTables 数据库保留数据的表名称
     * @throws Exception
     */
    public static void copyDbFile(String sqliteDbPath, String srcAppId, String targetAppId, String[] keepDataTables) throws Exception{
        Connection conn = null;
        try {
            // Doubled slashes count as one, as in the path the connection opens.
            String dbFilePath = sqliteDbPath.replaceAll("/+","/");
            // The normalized directory goes to SqliteCache.loadDbFilePath before the source lookup
            // below reads from the cache.
            SqliteCache.loadDbFilePath(dbFilePath);
            String srcFileName = null;
            // A non-empty srcAppId selects that app's file through the cache; otherwise the
            // cache's default source file is copied.
            if((srcAppId != null && !"".equals(srcAppId))){
                srcFileName = SqliteCache.getDbFilePathByAppIdFromMap(srcAppId);
            }else{
                srcFileName = SqliteCache.getDefaultSrcDbfilePath();
            }
            // 如果找不到复制源，则抛出异常：
            if(srcFileName == null || "".equals(srcFileName)){
                throw new Exception("找不到复制源，无法完成复制！");
            }
            // 复制db文件
            String targetFileName = dbFilePath + targetAppId+SqliteCache.DB_FILE_POSTFIX;
            logger.debug("复制数据库文件{}到{}......",srcFileName,targetFileName);
            FileUtil.byteCopyFile(new File(srcFileName), targetFileName);
            // 将新生成的db文件写到已存在map中
            SqliteCache.setToExistsDb(targetAppId, targetFileName);
            // 清空db所有表的数据
            conn = SqliteUtils.getConnection(sqliteDbPath + targetAppId+SqliteCache.DB_FILE_POSTFIX);
            // Only entries of type table are listed, so indexes, views and triggers are not
            // touched.
            String sql = "SELECT * FROM sqlite_master WHERE type = 'table'";
            List<SqliteMaster> sqliteMasters = querySqliteMasterList(conn,sql);
            if(sqliteMasters == null || sqliteMasters.size() == 0){
                return;
            }
            sql = "DELETE FROM ";
            for(SqliteMaster master : sqliteMasters){
                // Tables named in keepDataTables keep their rows. Every other table is emptied
                // with DELETE FROM followed by its name, and its schema stays in the copied file.
                if(tableNeedKeepData(keepDataTables,master.getTableName())){
                    continue;
                }
                executeDelete(conn,sql + master.getTableName());
            }

        } catch (Exception e) {
            logger.error("复制数据库文件出现异常！",e);
            throw e;
        } finally {
            // Also runs on the early return when no table is listed, and on failure.
            // releaseConnection accepts the null conn left when getConnection failed or was never
            // reached.
            releaseConnection(conn);
        }
    }

    /**
     * 判断当前表中数据是否需要保留
     * @param keepDataTables 保留数据的表名称数组
     * @param curTableName 当前正在被清空的表名称
     * @return
     */
    private static boolean tableNeedKeepData(String[] keepDataTables, String curTableName) {
        // A null or empty array means no table keeps data, so copyDbFile empties every table.
        // Names match regardless of case.
        if(keepDataTables == null || keepDataTables.length == 0){
            return false;
        }
        for(String keepDataTableName : keepDataTables){
            if(keepDataTableName.toLowerCase().equals(curTableName.toLowerCase())){
                return true;
            }
        }
        return false;
    }
}

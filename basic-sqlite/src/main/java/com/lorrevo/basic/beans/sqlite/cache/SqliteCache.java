/*
 * Process-wide static caches: one directory scan fills a map from database name to absolute .db
 * path and picks a default source file, while a second map keeps column-mapping lists per class
 * name. Lookups only see scanned files after loadDbFilePath has run, directly or through
 * checkIfDbFileExists; setToExistsDb can add entries later.
 */
package com.lorrevo.basic.beans.sqlite.cache;

import com.lorrevo.basic.beans.sqlite.vo.BeanColumnMap;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SqliteCache {
    //是否已加载所有数据库路径到map中
    private static boolean hasLoadDbFilePathToMap = false;
    //存在的数据库及存在路径
    private static Map<String, String> EXISTS_DB = new HashMap<>();

    //数据库文件后缀
    public static String DB_FILE_POSTFIX = ".db";

    //默认的源数据库文件路径
    private static String DEFAULT_SRC_DBFILE_PATH = null;

    //类名与其字段映射列表的缓存
    private static Map<String, List<BeanColumnMap>> BEAN_TABLE_MAP = new HashMap<>();

    /**
     * Scans only on the first call; every later call returns at once, even when given a different
     * directory.
     */
    public static void loadDbFilePath(String dbFilePath) {
        if (!hasLoadDbFilePathToMap) {
            // Doubled slashes count as one.
            File dbSaveDir = new File(dbFilePath.replaceAll("/+", "/"));
            File[] files = dbSaveDir.listFiles();
            // listFiles gives null when the path is missing or not a directory, so nothing is
            // added, yet the flag below is still set and no rescan happens.
            if (files != null) {
                for (File f : files) {
                    if (f.getName().endsWith(DB_FILE_POSTFIX)) {
                        // Only names ending with ".db" count, not side files such as
                        // app1.db-journal; app1.db is keyed as app1.
                        EXISTS_DB.put(f.getName().replace(DB_FILE_POSTFIX, ""), f.getAbsolutePath());
                        //设置默认的数据库文件路径
                        if (DEFAULT_SRC_DBFILE_PATH == null || "".equals(DEFAULT_SRC_DBFILE_PATH)) {
                            // The first matching file in listing order becomes the default;
                            // File.listFiles promises no order, so which file wins is not fixed.
                            DEFAULT_SRC_DBFILE_PATH = f.getAbsolutePath();
                        }
                    }
                }
            }
            hasLoadDbFilePathToMap = true;
        }
    }

    public static boolean dbMapIsEmpty() {
        return EXISTS_DB.isEmpty();
    }

    /**
     * True only when appId maps to a non-empty path; the first call also triggers the one-time
     * directory scan.
     */
    public static boolean checkIfDbFileExists(String dbFilePath, String appId) {
        loadDbFilePath(dbFilePath);
        return EXISTS_DB.containsKey(appId) && EXISTS_DB.get(appId) != null && !"".equals(EXISTS_DB.get(appId));
    }

    public static String getDbFilePathByAppIdFromMap(String appId) {
        return EXISTS_DB.containsKey(appId) ? EXISTS_DB.get(appId) : null;
    }

    public static void setToExistsDb(String appId, String dbFilePath) {
        EXISTS_DB.put(appId, dbFilePath);
    }

    public static String getDefaultSrcDbfilePath() {
        return DEFAULT_SRC_DBFILE_PATH;
    }

    /**
     * Returns null, not an empty list, for a class name never stored.
     */
    public static List<BeanColumnMap> getBeanTableMap(String className) {
        List<BeanColumnMap> list = null;
        if (BEAN_TABLE_MAP.containsKey(className)) {
            list = BEAN_TABLE_MAP.get(className);
        }

        return list;
    }

    public static void setBeanTableMap(String className, List<BeanColumnMap> list) {
        BEAN_TABLE_MAP.put(className, list);
    }
}

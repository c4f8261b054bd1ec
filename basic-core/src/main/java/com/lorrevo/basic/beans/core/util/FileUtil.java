/*
 * Small file helpers: one opens an input stream by path, the other copies a file's bytes to
 * another path through NIO.
 */
package com.lorrevo.basic.beans.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * 文件工具类
 */
public final class FileUtil {

    public static InputStream getFileInputStream(String path) throws FileNotFoundException {
        // The caller owns the returned stream and must close it.
        return new FileInputStream(path);
    }

    /**
     * Copies the file's bytes to the target path, replacing an existing file.
     */
    public static void byteCopyFile(File source, String targetPath) throws IOException {
        // The copy fails if the target's parent directory does not exist; it is not created here.
        Files.copy(source.toPath(), Paths.get(targetPath), StandardCopyOption.REPLACE_EXISTING);
    }
}

/*
 * Runs FtpUtil against an in-process FTP server that starts once for the class and stops after all
 * tests. The host, port, user and password come from the ftp resource bundle, and the user's home
 * is target/ftp/server. The tests expect uploads to land in that home's upload folder and
 * downloads to come from its download folder. On the local side they use the upload and download
 * paths from the same bundle.
 */
package com.lorrevo.basic.beans.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ResourceBundle;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FtpUtil against an in-process Apache FtpServer on loopback, set up from the "ftp" settings.
 */
public class FtpUtilTest {

    /**
     * Loads ftp.properties from the classpath; host, port, credentials and the local folders all
     * come from it.
     */
    private static final ResourceBundle FTP = ResourceBundle.getBundle("ftp");
    private static final File ROOT = new File("target/ftp/server");
    private static final File LOCAL_UPLOAD = new File(FTP.getString("ftp.localUploadPath"));
    private static final File LOCAL_DOWNLOAD = new File(FTP.getString("ftp.localDownloadPath"));
    private static FtpServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Remote folders under the user's home must exist before any transfer.
        new File(ROOT, "upload").mkdirs();
        new File(ROOT, "download").mkdirs();
        LOCAL_UPLOAD.mkdirs();
        LOCAL_DOWNLOAD.mkdirs();

        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(FTP.getString("ftp.host"));
        listener.setPort(Integer.parseInt(FTP.getString("ftp.port")));
        DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
        // Passive data connections are pinned to loopback on ports 2122 to 2130, so those ports
        // must be free while the tests run.
        data.setPassiveAddress("127.0.0.1");
        data.setPassivePorts("2122-2130");
        listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        // Created without a users file; the single user is added by the save call below.
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        BaseUser user = new BaseUser();
        user.setName(FTP.getString("ftp.username"));
        user.setPassword(FTP.getString("ftp.pwd"));
        user.setHomeDirectory(ROOT.getAbsolutePath());
        // WritePermission lets the user store files; without it, uploads would be refused.
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        users.save(user);
        factory.setUserManager(users);
        server = factory.createServer();
        server.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * The text helpers always use UTF-8, so expected strings compare byte for byte.
     */
    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void uploadThenCheckItExists() throws Exception {
        write(new File(LOCAL_UPLOAD, "report.txt"), "uploaded");
        // Deleting any copy left by an earlier run makes the first existence check meaningful.
        Files.deleteIfExists(new File(ROOT, "upload/report.txt").toPath());
        assertFalse(FtpUtil.isFileExists("report.txt"));

        assertTrue(FtpUtil.uploadFile("report.txt"));

        assertEquals("uploaded", read(new File(ROOT, "upload/report.txt")));
        assertTrue(FtpUtil.isFileExists("report.txt"));
    }

    @Test
    public void binaryFilesKeepTheirBytesBothWays() throws Exception {
        // Bare carriage returns and line feeds would be altered by an ASCII-mode transfer, so
        // equal bytes in both directions show the files moved in binary mode.
        byte[] bytes = {1, '\r', 2, '\r', '\n', 3, '\n'};
        Files.write(new File(LOCAL_UPLOAD, "data.bin").toPath(), bytes);
        assertTrue(FtpUtil.uploadFile("data.bin"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(ROOT, "upload/data.bin").toPath()));

        Files.write(new File(ROOT, "download/data.bin").toPath(), bytes);
        assertTrue(FtpUtil.downLoadFile("data.bin"));
        assertArrayEquals(bytes, Files.readAllBytes(new File(LOCAL_DOWNLOAD, "data.bin").toPath()));
    }

    @Test
    public void mainUploads123() throws Exception {
        write(new File(LOCAL_UPLOAD, "123.txt"), "one two three");
        // Called with no arguments, main is expected to upload 123.txt from the local upload
        // folder.
        FtpUtil.main(new String[0]);
        assertEquals("one two three", read(new File(ROOT, "upload/123.txt")));
    }

    @Test
    public void downloadAndAMissingFileIsAnError() throws Exception {
        write(new File(ROOT, "download/data.txt"), "downloaded");
        assertTrue(FtpUtil.downLoadFile("data.txt"));
        assertEquals("downloaded", read(new File(LOCAL_DOWNLOAD, "data.txt")));

        // A missing remote file must throw an exception whose message names the file, and must
        // leave no local file behind.
        try {
            FtpUtil.downLoadFile("missing.txt");
            throw new AssertionError("a missing file must fail");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("missing.txt"));
        }
        assertFalse(new File(LOCAL_DOWNLOAD, "missing.txt").exists());
    }
}

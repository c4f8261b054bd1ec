/*
 * Uploads, downloads and checks for files on one FTP server. Its host, credentials and local and
 * remote directories are read from the "ftp" resource bundle into static fields. Each public
 * operation runs init on first use and opens a fresh FTPClient through connect. It then works in a
 * configured remote directory and disconnects in its finally block, so no connection outlives a
 * call. When connect returns false, the caller returns false instead of throwing.
 */
package com.lorrevo.basic.beans.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.ResourceBundle;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FtpUtil {
	
	private static Logger logger = LoggerFactory.getLogger(FtpUtil.class);
	
	private static String name;
	
	private static String password;
	
	private static String host;
	
	private static int port;
	
	private static String localDownloadPath;
	
	private static String localUploadPath;
	
	private static String remoteUploadPath;
	
	private static String remoteDownloadPath;
	
	private static String code = "GBK";
	
	/**
	 * Set only after every key has been read, so a failed load leaves it false and the next call
	 * tries again.
	 */
	private static volatile boolean isInit = false;
	
	/**初始化方法，加载ftp需要的参数**/
	private static void init() throws Exception{
		try {
			// Looks up ftp.properties on the classpath. A missing key or a non-numeric port
			// throws, and the error is wrapped below.
			ResourceBundle res = ResourceBundle.getBundle("ftp");
			/**远程相关参数**/
			host = res.getString("ftp.host");
			port = Integer.valueOf(res.getString("ftp.port"));
			name = res.getString("ftp.username");
			password = res.getString("ftp.pwd");
			/**本地文件路径**/
			localDownloadPath = res.getString("ftp.localDownloadPath");
			localUploadPath = res.getString("ftp.localUploadPath");
			/**上传下载远程路径**/
			remoteUploadPath = res.getString("ftp.remoteUploadPath");
			remoteDownloadPath = res.getString("ftp.remoteDownloadPath");
		} catch (Exception e) {
			logger.error("获取ftp配置信息出错！",e);
			throw new Exception("获取ftp配置信息出错！"+ e);
		}
		isInit = true;
	}
	
	/**
	 * 从ftp服务器下载文件
	 * @param fileName
	 * 
	 * @return
	 */
	public static boolean downLoadFile(String fileName) throws Exception{
		if(!isInit) {
			init();
		}
		FTPClient ftpClient = null;
		boolean result = false;
		OutputStream ous = null;
		logger.info("downLoadFile 开始下载："+ fileName+"文件");
		try {
			if (ftpClient == null || !ftpClient.isAvailable()) {
				ftpClient = new FTPClient();
				if (!connect(ftpClient)) {
					logger.info("链接ftp出错！");
					return false;
				}
			}
			/**进入远程下载目录**/
			ftpClient.changeWorkingDirectory(remoteDownloadPath);
			// Passive mode is set before listFiles and retrieveFile, which both open data
			// connections.
			ftpClient.enterLocalPassiveMode();
			/**获取远程文件**/
			FTPFile[] files = ftpClient.listFiles(fileName);
			// A missing remote file is thrown as an IOException, which the catch turns into an
			// Exception, rather than returned as false.
			if(files.length == 0) {
				throw new IOException(fileName + "文件不存在");
			}
			// The local path is a plain concatenation, so the configured directory needs a
			// trailing separator: "/data/in/" plus "a.txt".
			ous = new FileOutputStream(new File(localDownloadPath+fileName));
			/**从远程下载文件到本地ous中**/
			result = ftpClient.retrieveFile(fileName, ous);
		} catch (Exception e) {
			logger.error("文件下载出错！",e);
			throw new Exception("文件下载出错！"+ e);
		} finally {
			if(ous != null) {
				ous.close();
				ous = null;
			}
			if (ftpClient != null) {
				ftpClient.disconnect();
			}
		}
		return result;
	}
	
	/**
	 * 上传文件
	 * 
	 * @param fileName
	 *            文件名
	 * @return 成功/失败
	 * @throws Exception
	 */
	public static boolean uploadFile(String fileName) throws Exception{
		logger.info("uploadFile 开始上传："+ fileName+"文件");
		if(!isInit) {
			init();
		}
		FTPClient ftpClient = null;
		boolean result = false;
		InputStream ins = null;
		try {
			if (ftpClient == null || !ftpClient.isAvailable()) {
				ftpClient = new FTPClient();
				if (!connect(ftpClient)) {
					logger.info("链接ftp出错！");
					return false;
				}
			}

			logger.info("开始上传" + fileName);
			// The local source is built the same way, from localUploadPath followed by fileName.
			ins = new FileInputStream(localUploadPath + fileName);
			/**进行工作区域的切换**/
			ftpClient.changeWorkingDirectory(remoteUploadPath);
			/**上传文件**/
			result = ftpClient.storeFile(fileName, ins);
			
			logger.info("上传结束");
		} catch (IOException e) {
			logger.error("上传文件失败", e);
			throw new Exception("上传文件失败！:"+ e);
		} finally {
			if (ins != null) {
				ins.close();
				ins = null;
			}
			if (ftpClient != null) {
				ftpClient.disconnect();
			}
		}
		return result;
	}
	
	
	/**
	 * 检测ftp上是否有该文件
	 * @return
	 */
	public static boolean isFileExists(String fileName) throws Exception{
		if(!isInit) {
			init();
		}
		FTPClient ftpClient = null;
		try {
			if (ftpClient == null || !ftpClient.isAvailable()) {
				ftpClient = new FTPClient();
				if (!connect(ftpClient)) {
					logger.info("链接ftp出错！");
					return false;
				}
			}
			/**进入远程上传目录**/
			ftpClient.changeWorkingDirectory(remoteUploadPath);
			ftpClient.enterLocalPassiveMode();
			
			logger.info("开始文件读取:"+fileName);
			
			/**获取远程文件**/
			FTPFile[] files = ftpClient.listFiles(fileName);
			// Unlike downLoadFile, a missing file gives false rather than an exception.
			if(files.length == 0) {
				logger.info(fileName + "文件不存在");
				return false;
			}
			logger.info(fileName + "文件存在");
			return true;
		} catch (IOException e) {
			logger.error("检查文件文件是否存在出错！"+ e);
			throw new Exception("检查文件文件是否存在出错" + e);
		} finally {
			if (ftpClient != null) {
				ftpClient.disconnect();
			}
		}
	}
	
	/**
	 * 连接
	 */
	public static boolean connect(FTPClient ftpClient) throws SocketException,IOException{
		// Returns true only when the greeting reply is positive and the login is accepted. If the
		// login is refused, the socket stays open for the caller's finally block to disconnect.
		boolean result = false;
		// File names in commands are sent in GBK; it must be set before connect.
		ftpClient.setControlEncoding(code);
		ftpClient.connect(host, port);
		if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
			if (ftpClient.login(name, password)) {
				// Files are transferred byte for byte.
				ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
				result = true;
			}
		} else {
			ftpClient.logout();
			if (ftpClient.isConnected()) {
				ftpClient.disconnect();
			}
		}
		return result;
	}

	public static void main(String[] args) throws Exception {
		// Uploads a sample file with the bundle's settings.
		uploadFile("123.txt");
	}

}

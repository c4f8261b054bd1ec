package com.lorrevo.basic.framework.web.operlog.aspect;

import com.lorrevo.basic.framework.web.operlog.OperLogLevel;
import com.lorrevo.basic.framework.web.operlog.OperLogType;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @DESC:后台操作日志注解类
 */
//注解可以在参数或方法上使用
@Target({ElementType.PARAMETER,ElementType.METHOD})
//VM 将在运行期也保留注释，因此可以通过反射机制读取注解的信息
@Retention(RetentionPolicy.RUNTIME)
//包含在 javadoc 中
@Documented
public @interface OperLog {
	//操作类型 非空字段
	OperLogType operLogType();
	//用户ip地址，默认true
	boolean userIpAddr() default true;
	//操作等级  非空字段
	OperLogLevel operLogLevel();
	//操作页面url
	String operPageUrl() default "";
	//操作页面名称  非空字段
	String operPageName();
	//操作信息
	String operInfo() default "";
	//操作信息  使用名称生成器  默认false
	boolean useNameGen() default false;
	//名称生成器前缀
	String nameGenPre() default "";
	//导出标识
	String exportFlag() default "";
}

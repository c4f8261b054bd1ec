/*
 * Checks Redis key expiry against a standalone instance. It loads the standalone Spring XML
 * context, takes its StringRedisTemplate, writes "test1" with a 20-second TTL, sleeps 20 seconds,
 * then reads the key back and prints whether it is gone. It then blocks on standard input before
 * closing the context.
 */
package com.lorrevo.basic.framework.redis;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.data.redis.core.StringRedisTemplate;

public class Main {
	
	private List<String> list = new ArrayList<String>();
	
	public static void main(String[] args) throws IOException, InterruptedException {
		
		ClassPathXmlApplicationContext classPathXmlApplicationContext = new ClassPathXmlApplicationContext("classpath:spring/spring-redis-standalone.xml");
		
		classPathXmlApplicationContext.refresh();
		
	    classPathXmlApplicationContext.start();

		StringRedisTemplate template = classPathXmlApplicationContext.getBean(StringRedisTemplate.class);
		
		template.opsForValue().set("test1", "calue", 20, TimeUnit.SECONDS);
		TimeUnit.SECONDS.sleep(20);
		
		// A null read means the key has expired; the first message says "expired", the second says
		// this cannot happen.
		if(template.opsForValue().get("test1") == null) {
			System.out.println("已过期");
		}
		else {
			System.out.println("不可能！");
		}
		System.in.read();
		classPathXmlApplicationContext.close();
	}

	public List<String> getList() {
		return list;
	}

	public void setList(List<String> list) {
		this.list = list;
	}
	
	
}

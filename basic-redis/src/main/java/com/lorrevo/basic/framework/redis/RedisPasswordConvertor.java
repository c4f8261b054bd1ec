/*
 * Converts a configuration string into a RedisPassword through RedisPassword.of, so a Spring
 * conversion service can fill RedisPassword values from plain text.
 */
package com.lorrevo.basic.framework.redis;

import org.springframework.core.convert.converter.Converter;
import org.springframework.data.redis.connection.RedisPassword;

public class RedisPasswordConvertor implements Converter<String, RedisPassword>{

	@Override
	public RedisPassword convert(String value) {
		return RedisPassword.of(value);
	}

}

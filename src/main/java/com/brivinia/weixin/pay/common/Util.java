/*
 * Small static helpers: logging at info level through SLF4J, reading a map value as text, and
 * turning a string into a stream of its UTF-8 bytes.
 */
package com.brivinia.weixin.pay.common;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Util {
	private static Logger logger = LoggerFactory.getLogger(Util.class);

	public static void log(String message) {
		logger.info(message);
	}

	/**
	 * The map's value under key as text, or defaultValue when the key is absent.
	 */
	public static String getStringFromMap(Map<String, Object> map, String key, String defaultValue) {
		Object value = map.get(key);
		// A key mapped to null also yields defaultValue rather than the text null.
		return value == null ? defaultValue : value.toString();
	}

	public static InputStream getStringStream(String text) {
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}
}

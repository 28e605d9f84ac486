/*
 * Builds the signature value for a request from its fields. The fields method collects every
 * non-null instance field by reflection, sorted by name. The sign method joins the non-empty ones
 * other than sign into name=value& pairs, appends key=KEY and hashes the result.
 * DefaultExecutor.doRequest reuses fields, so the signed names match the elements it sends.
 */
package com.brivinia.weixin.pay.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request: its non-empty fields but sign, sorted by name, as name=value joined by &amp;,
 * then &amp;key=KEY; MD5, or HMAC-SHA256 keyed with KEY, in upper-case hex.
 */
public class Signature {

	public static String sign(Object o, String key, String signType) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> field : fields(o).entrySet()) {
			// For example, appid=wx1, body=x, an empty nonce_str and a set sign give
			// appid=wx1&body=x&key=K.
			if (!"sign".equals(field.getKey()) && !field.getValue().isEmpty()) {
				sb.append(field.getKey()).append('=').append(field.getValue()).append('&');
			}
		}
		byte[] data = sb.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8);
		try {
			byte[] digest;
			// Any other signType, null included, falls back to MD5; in HMAC mode the key is both
			// the MAC key and part of the hashed text.
			if ("HMAC-SHA256".equals(signType)) {
				Mac mac = Mac.getInstance("HmacSHA256");
				mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
				digest = mac.doFinal(data);
			} else {
				digest = MessageDigest.getInstance("MD5").digest(data);
			}
			return HexFormat.of().withUpperCase().formatHex(digest);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The object's non-null instance fields, as text, sorted by name.
	 */
	static SortedMap<String, String> fields(Object o) {
		SortedMap<String, String> fields = new TreeMap<String, String>();
		// Walks up to but not including Object. A name declared in both a subclass and its
		// superclass keeps the superclass's value, since that one is put later.
		for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers())) {
					continue;
				}
				field.setAccessible(true);
				try {
					Object value = field.get(o);
					if (value != null) {
						// Integer fields become decimal text. The TreeMap orders names by char
						// code, so mch_id comes before nonce_str, which comes before out_trade_no.
						fields.put(field.getName(), value.toString());
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return fields;
	}
}

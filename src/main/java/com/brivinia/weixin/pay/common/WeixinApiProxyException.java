/*
 * Defines a checked exception whose only constructor takes both a message and a cause.
 */
package com.brivinia.weixin.pay.common;

public class WeixinApiProxyException extends Exception {

	public WeixinApiProxyException(String message, Throwable cause) {
		super(message, cause);
	}

}

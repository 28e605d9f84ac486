/*
 * Defines a checked exception whose single constructor always sets the same fixed message.
 */
package com.brivinia.weixin.pay.common;

public class WeixinRefundException extends Exception {

	public WeixinRefundException() {
		super("\u5bb8\u67e5\ufffd\ufffd\u5a06\u70ac\u579a\u9354\u71c2\u7d1d\u7487\u98ce\u25e2\u935a\u5ea2\u7161\u7487\u3224\ufffd\ufffd\u5a06\u6350\ue187\u8930\ufffd");
	}
}

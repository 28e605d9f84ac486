/*
 * Declares one string constant, accessible through the interface without an instance.
 */
package com.brivinia.weixin.pay.common;

public interface WeixinConstant {
	public static final String ERR_CODE_DES = "offset\u74d2\u546d\u56ad\u93ac\u7ed8\u6f6f\u93c1\ufffd";
}

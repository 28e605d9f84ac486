/*
 * Abstract return_code and return_msg accessors, implemented by response beans through Lombok
 * @Data.
 */
package com.brivinia.weixin.pay.protocol;

/**
 * 返回参数基类
 *
 */
public abstract class BaseResponse {

    public abstract String getReturn_code();

    public abstract void setReturn_code(String return_code);

    public abstract String getReturn_msg();

    public abstract void setReturn_msg(String return_msg);

}

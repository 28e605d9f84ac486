/*
 * Request for getsignkey; it carries only the identifiers, nonce_str and sign.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 获取沙箱密钥请求参数
 *
 */
@Data
public class GetsignkeyReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

}

/*
 * Request to shorten long_url, with @Data giving getters and setters; the tests set only long_url
 * and the service fills the rest.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 转换短链接请求参数
 *
 */
@Data
public class ShorturlReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String long_url;

    private String nonce_str;

    private String sign;

}

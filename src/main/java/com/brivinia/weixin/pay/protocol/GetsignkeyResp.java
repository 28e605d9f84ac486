/*
 * getsignkey reply: return codes, mch_id and sandbox_signkey.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 获取沙箱密钥返回参数
 *
 */
@Data
public class GetsignkeyResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String mch_id;

    private String sandbox_signkey;

}

/*
 * Reply to an order reversal, one field per XML element; return_code tells whether the call went
 * through, result_code whether the reversal succeeded, and @Data adds getters and setters.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 撤销订单返回参数
 *
 */
@Data
public class ReverseResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

    private String result_code;

    private String err_code;

    private String err_code_des;

    private String recall;

}

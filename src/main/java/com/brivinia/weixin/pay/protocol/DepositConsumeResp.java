/*
 * Holds the fields of a stored-value consumption response as plain strings and integers, with
 * accessors and equality generated by Lombok's @Data.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 储值消耗返回参数
 *
 */
@Data
public class DepositConsumeResp extends BaseResponse {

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

    private String transaction_id;

    private String out_trade_no;

    /**
     * Both amounts are boxed Integers, so either may be null when it is not set.
     */
    private Integer total_fee;

    private Integer consume_fee;

    private String fee_type;

}

/*
 * Holds the parameters of a stored-value consumption request; Lombok's @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 储值消耗请求参数
 *
 */
@Data
public class DepositConsumeReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String transaction_id;

    private String out_trade_no;

    /**
     * This is Integer rather than int, so an unset amount stays null.
     */
    private Integer total_fee;

    private Integer consume_fee;

    private String fee_type;

    private String nonce_str;

    private String sign;

    private String sign_type;

}

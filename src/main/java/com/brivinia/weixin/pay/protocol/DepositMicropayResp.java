/*
 * Deposit payment-code reply: return and result codes, error details, and trade data such as
 * openid, bank_type, fees and transaction_id; Lombok @Data gives the BaseResponse accessors.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 押金付款码支付返回参数
 *
 */
@Data
public class DepositMicropayResp extends BaseResponse {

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

    private String device_info;

    private String openid;

    private String trade_type;

    private String bank_type;

    private String fee_type;

    /**
     * Integer like cash_fee, unlike the String fees of RefundResp.
     */
    private Integer total_fee;

    private Integer cash_fee;

    private String transaction_id;

    private String out_trade_no;

    private String attach;

    private String time_end;

}

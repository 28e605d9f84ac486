/*
 * Order query reply with return and result codes, error details, trade state and fees. Fees are
 * typed Integer. The vouchers are held as a couponData list of CouponData rather than as numbered
 * fields. Lombok @Data supplies the accessors BaseResponse declares.
 */
package com.brivinia.weixin.pay.protocol;

import java.util.List;

import lombok.Data;

/**
 * 查询订单返回参数
 *
 */
@Data
public class OrderqueryResp extends BaseResponse {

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

    private String is_subscribe;

    private String trade_type;

    private String trade_state;

    private String bank_type;

    private Integer total_fee;

    private Integer settlement_total_fee;

    private String fee_type;

    private Integer cash_fee;

    private Integer coupon_fee;

    /**
     * Stored apart from the couponData list; setting one does not change the other.
     */
    private Integer coupon_count;

    /**
     * 代金券列表，由 coupon_id_$n、coupon_fee_$n、coupon_type_$n 组成
     */
    private List<CouponData> couponData;

    private String transaction_id;

    private String out_trade_no;

    private String attach;

    private String time_end;

    private String trade_state_desc;

}

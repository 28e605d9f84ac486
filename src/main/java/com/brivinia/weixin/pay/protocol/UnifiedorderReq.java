/*
 * Unified order request: it describes an order to be paid later, giving notify_url and trade_type
 * beside the amount and order fields; @Data adds getters and setters.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 统一下单请求参数
 *
 */
@Data
public class UnifiedorderReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String device_info;

    private String nonce_str;

    private String sign;

    private String body;

    private String detail;

    private String attach;

    private String out_trade_no;

    private String fee_type;

    /**
     * Integer rather than String, so it stays null until set; the tests give it in fen, such as
     * 300.
     */
    private Integer total_fee;

    private String spbill_create_ip;

    private String time_start;

    private String time_expire;

    private String goods_tag;

    private String notify_url;

    private String trade_type;

    private String product_id;

    private String limit_pay;

    private String openid;

}

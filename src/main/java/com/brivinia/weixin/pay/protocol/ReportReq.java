/*
 * Report request that itself carries return_code, return_msg, result_code and the error fields,
 * which are sent and signed like the rest.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 交易保障请求参数
 *
 */
@Data
public class ReportReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String device_info;

    private String nonce_str;

    private String sign;

    private String interface_url;

    private Integer execute_time;

    /**
     * A request field here, not a reply field, so when set it is part of the signed text.
     */
    private String return_code;

    private String return_msg;

    private String result_code;

    private String err_code;

    private String err_code_des;

    private String out_trade_no;

    private String user_ip;

    private String time;

}

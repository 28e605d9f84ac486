/*
 * Report reply holding only return_code, return_msg and result_code.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 交易保障返回参数
 *
 */
@Data
public class ReportResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String result_code;

}

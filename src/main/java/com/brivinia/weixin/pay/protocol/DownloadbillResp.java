/*
 * Holds the reply to a bill download request: status and error codes, the raw GZIP content in
 * data, and the parsed bill rows in list.
 */
package com.brivinia.weixin.pay.protocol;

import java.util.List;

import lombok.Data;

/**
 * 下载对账单返回
 */
@Data
public class DownloadbillResp extends BaseResponse {
    private String return_code;
    private String return_msg;
    private String error_code;
    // tar_type 为 GZIP 时的原始返回内容
    private String data;
    private List<Downloadbill> list;

    @Override
    public String getReturn_code() {
        return return_code;
    }

    @Override
    public String getReturn_msg() {
        return return_msg;
    }

    @Override
    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    @Override
    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }
}

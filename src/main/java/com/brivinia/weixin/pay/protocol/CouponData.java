/*
 * One voucher entry as three text fields, with Lombok-made accessors.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 代金券数据
 *
 */
@Data
public class CouponData {

    private String couponId;

    private String couponFee;

    private String couponType;

}

/*
 * Carries the parameters of a bill-download request: identity fields whose accessors override
 * BaseRequest, a nonce and signature, and the date, bill type and optional compression choice. The
 * overriding accessors read and write this class's own fields, so code written against BaseRequest
 * that calls them sees these values. Equality, hashing and text form cover these nine fields only,
 * read through the getters.
 */
package com.brivinia.weixin.pay.protocol;

/**
 * 功能：下载对账请求实体类
 */
public class DownloadbillReq extends BaseRequest {
	/**
	 * All fields are Strings left null until set; the bill date is kept as text, so its format is
	 * whatever the caller supplies.
	 */
	private String appid; // 公众账号ID
	private String mch_id; // 商户号
	private String sub_appid; // 子公众账号ID
	private String sub_mch_id; // 子商户号
	private String nonce_str; // 随机字符串
	private String sign; // 签名
	private String bill_date; // 对账单日期 bill_date下载对账单的日期，格式：20140603
	private String bill_type; // ALL（返回当日所有订单信息，默认值）,SUCCESS（返回当日成功支付的订单）,REFUND（返回当日退款订单）
	private String tar_type; // tar_type非必传参数，固定值：GZIP，返回格式为.gzip的压缩包账单
	@Override
	public String getAppid() {
		return appid;
	}
	@Override
	public String getMch_id() {
		return mch_id;
	}
	@Override
	public String getSub_appid() {
		return sub_appid;
	}
	@Override
	public String getSub_mch_id() {
		return sub_mch_id;
	}
	public String getNonce_str() {
		return nonce_str;
	}
	@Override
	public String getSign() {
		return sign;
	}
	public String getBill_date() {
		return bill_date;
	}
	public String getBill_type() {
		return bill_type;
	}
	public String getTar_type() {
		return tar_type;
	}
	@Override
	public void setAppid(String appid) {
		this.appid = appid;
	}
	@Override
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}
	@Override
	public void setSub_appid(String sub_appid) {
		this.sub_appid = sub_appid;
	}
	@Override
	public void setSub_mch_id(String sub_mch_id) {
		this.sub_mch_id = sub_mch_id;
	}
	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}
	/**
	 * Stores the signature as given; nothing in this class computes or verifies it.
	 */
	@Override
	public void setSign(String sign) {
		this.sign = sign;
	}
	public void setBill_date(String bill_date) {
		this.bill_date = bill_date;
	}
	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}
	public void setTar_type(String tar_type) {
		this.tar_type = tar_type;
	}
	/**
	 * Checks the same nine fields in declaration order with a null-safe test: null equals only
	 * null, otherwise String.equals decides. super.equals is not called, so anything held only by
	 * BaseRequest plays no part.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof DownloadbillReq)) return false;
		final DownloadbillReq other = (DownloadbillReq) o;
		// Lets a subclass that overrides canEqual refuse equality with a plain DownloadbillReq, so
		// the relation stays symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$appid = this.getAppid();
		final Object other$appid = other.getAppid();
		if (this$appid == null ? other$appid != null : !this$appid.equals(other$appid)) return false;
		final Object this$mch_id = this.getMch_id();
		final Object other$mch_id = other.getMch_id();
		if (this$mch_id == null ? other$mch_id != null : !this$mch_id.equals(other$mch_id)) return false;
		final Object this$sub_appid = this.getSub_appid();
		final Object other$sub_appid = other.getSub_appid();
		if (this$sub_appid == null ? other$sub_appid != null : !this$sub_appid.equals(other$sub_appid)) return false;
		final Object this$sub_mch_id = this.getSub_mch_id();
		final Object other$sub_mch_id = other.getSub_mch_id();
		if (this$sub_mch_id == null ? other$sub_mch_id != null : !this$sub_mch_id.equals(other$sub_mch_id)) return false;
		final Object this$nonce_str = this.getNonce_str();
		final Object other$nonce_str = other.getNonce_str();
		if (this$nonce_str == null ? other$nonce_str != null : !this$nonce_str.equals(other$nonce_str)) return false;
		final Object this$sign = this.getSign();
		final Object other$sign = other.getSign();
		if (this$sign == null ? other$sign != null : !this$sign.equals(other$sign)) return false;
		final Object this$bill_date = this.getBill_date();
		final Object other$bill_date = other.getBill_date();
		if (this$bill_date == null ? other$bill_date != null : !this$bill_date.equals(other$bill_date)) return false;
		final Object this$bill_type = this.getBill_type();
		final Object other$bill_type = other.getBill_type();
		if (this$bill_type == null ? other$bill_type != null : !this$bill_type.equals(other$bill_type)) return false;
		final Object this$tar_type = this.getTar_type();
		final Object other$tar_type = other.getTar_type();
		if (this$tar_type == null ? other$tar_type != null : !this$tar_type.equals(other$tar_type)) return false;
		return true;
	}

	/**
	 * Accepts any DownloadbillReq or subclass.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof DownloadbillReq;
	}

	/**
	 * Uses the same field order as equals: result starts at 1, and each field adds result times 59
	 * plus its hash, or 43 when null. Two requests that differ only in nonce_str therefore hash
	 * differently, matching equals.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $appid = this.getAppid();
		result = result * PRIME + ($appid == null ? 43 : $appid.hashCode());
		final Object $mch_id = this.getMch_id();
		result = result * PRIME + ($mch_id == null ? 43 : $mch_id.hashCode());
		final Object $sub_appid = this.getSub_appid();
		result = result * PRIME + ($sub_appid == null ? 43 : $sub_appid.hashCode());
		final Object $sub_mch_id = this.getSub_mch_id();
		result = result * PRIME + ($sub_mch_id == null ? 43 : $sub_mch_id.hashCode());
		final Object $nonce_str = this.getNonce_str();
		result = result * PRIME + ($nonce_str == null ? 43 : $nonce_str.hashCode());
		final Object $sign = this.getSign();
		result = result * PRIME + ($sign == null ? 43 : $sign.hashCode());
		final Object $bill_date = this.getBill_date();
		result = result * PRIME + ($bill_date == null ? 43 : $bill_date.hashCode());
		final Object $bill_type = this.getBill_type();
		result = result * PRIME + ($bill_type == null ? 43 : $bill_type.hashCode());
		final Object $tar_type = this.getTar_type();
		result = result * PRIME + ($tar_type == null ? 43 : $tar_type.hashCode());
		return result;
	}

	/**
	 * Prints all nine fields as name=value, including nonce_str and sign, with null fields shown
	 * as null.
	 */
	@Override
	public String toString() {
		return "DownloadbillReq(appid=" + this.getAppid() + ", mch_id=" + this.getMch_id() + ", sub_appid=" + this.getSub_appid() + ", sub_mch_id=" + this.getSub_mch_id() + ", nonce_str=" + this.getNonce_str() + ", sign=" + this.getSign() + ", bill_date=" + this.getBill_date() + ", bill_type=" + this.getBill_type() + ", tar_type=" + this.getTar_type() + ")";
	}

}

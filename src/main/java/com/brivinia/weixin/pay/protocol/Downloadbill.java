/*
 * Holds one record of a downloaded reconciliation bill as plain, mutable text fields, with no
 * parsing or checks of its own. Values go in one by one through the setters and come back out
 * through the getters. The equality, hashing and text methods below read the fields through those
 * getters, not directly. Two records are equal only when every field matches as text, with null
 * matching only null. The hash code is built from the same fields in the same order, so equal
 * records always hash alike.
 */
package com.brivinia.weixin.pay.protocol;

/**
 * 功能：下载对账单实体类
 */
public class Downloadbill {
	/**
	 * Every field, amounts and times included, is held as a String and starts as null, since no
	 * constructor sets anything; callers fill only the columns they have and the rest stay null.
	 */
	private String time_end; // 支付完成时间
	private String appid; // 公众账号ID
	private String mch_id; // 商户号 微信支付分配的商户号
	private String sub_mch_id; // 子商户号
	private String device_info; // 微信支付分配的终端设备号，
	private String transaction_id; // 微信支付订单号
	private String out_trade_no; // 商户订单号
	private String openid; // 用户标识
	private String trade_type; // 交易类型
	private String trade_state; // 交易状态
	private String bank_type; // 付款银行
	private String fee_type; // 货币种类 FEE_TYPE
	/**
	 * Amounts are compared by equals as text, not as numbers, so two records whose amounts differ
	 * only in written form, such as 1.00 and 1.0, are not equal and hash differently.
	 */
	private String settlement_fee; // 应结订单金额=订单金额-非充值代金券金额，应结订单金额<=订单金额。
	private String coupon_fee; // 代金券或立减优惠金额<=订单金额，订单金额
								 // 此字段为空就不填
	private String refund_id; // 微信退款单号
	private String out_refund_no; // 商户退款单号
	private String refund_fee; // 申请退款金额
	private String refund_coupon_fee; // 退款代金券或立减优惠金额小于等于申请退款金额
	private String refund_type; // 退款类型
	private String refund_state; // 退款状态
	private String body; // 商品名称
	private String attach; // 商户附加数据
	private String poundage; // 手续费
	private String rata; // 费率
	private String order_fee; // 订单金额
	private String apply_refund_fee; // 申请退款金额
	private String rata_note; // 费率备注
	/**
	 * Getters return the stored reference as is; equals, hashCode and toString call them instead
	 * of touching the fields, so a subclass that overrides a getter changes what those methods
	 * see.
	 */
	public String getTime_end() {
		return time_end;
	}
	public String getAppid() {
		return appid;
	}
	public String getMch_id() {
		return mch_id;
	}
	public String getSub_mch_id() {
		return sub_mch_id;
	}
	public String getDevice_info() {
		return device_info;
	}
	public String getTransaction_id() {
		return transaction_id;
	}
	public String getOut_trade_no() {
		return out_trade_no;
	}
	public String getOpenid() {
		return openid;
	}
	public String getTrade_type() {
		return trade_type;
	}
	public String getTrade_state() {
		return trade_state;
	}
	public String getBank_type() {
		return bank_type;
	}
	public String getFee_type() {
		return fee_type;
	}
	public String getSettlement_fee() {
		return settlement_fee;
	}
	public String getCoupon_fee() {
		return coupon_fee;
	}
	public String getRefund_id() {
		return refund_id;
	}
	public String getOut_refund_no() {
		return out_refund_no;
	}
	public String getRefund_fee() {
		return refund_fee;
	}
	public String getRefund_coupon_fee() {
		return refund_coupon_fee;
	}
	public String getRefund_type() {
		return refund_type;
	}
	public String getRefund_state() {
		return refund_state;
	}
	public String getBody() {
		return body;
	}
	public String getAttach() {
		return attach;
	}
	public String getPoundage() {
		return poundage;
	}
	public String getRata() {
		return rata;
	}
	public String getOrder_fee() {
		return order_fee;
	}
	public String getApply_refund_fee() {
		return apply_refund_fee;
	}
	public String getRata_note() {
		return rata_note;
	}
	/**
	 * Setters store the argument unchanged, null and empty strings included; nothing here checks
	 * format or range, and no field is derived from another.
	 */
	public void setTime_end(String time_end) {
		this.time_end = time_end;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setMch_id(String mch_id) {
		this.mch_id = mch_id;
	}
	public void setSub_mch_id(String sub_mch_id) {
		this.sub_mch_id = sub_mch_id;
	}
	public void setDevice_info(String device_info) {
		this.device_info = device_info;
	}
	public void setTransaction_id(String transaction_id) {
		this.transaction_id = transaction_id;
	}
	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public void setTrade_type(String trade_type) {
		this.trade_type = trade_type;
	}
	public void setTrade_state(String trade_state) {
		this.trade_state = trade_state;
	}
	public void setBank_type(String bank_type) {
		this.bank_type = bank_type;
	}
	public void setFee_type(String fee_type) {
		this.fee_type = fee_type;
	}
	public void setSettlement_fee(String settlement_fee) {
		this.settlement_fee = settlement_fee;
	}
	public void setCoupon_fee(String coupon_fee) {
		this.coupon_fee = coupon_fee;
	}
	public void setRefund_id(String refund_id) {
		this.refund_id = refund_id;
	}
	public void setOut_refund_no(String out_refund_no) {
		this.out_refund_no = out_refund_no;
	}
	public void setRefund_fee(String refund_fee) {
		this.refund_fee = refund_fee;
	}
	public void setRefund_coupon_fee(String refund_coupon_fee) {
		this.refund_coupon_fee = refund_coupon_fee;
	}
	public void setRefund_type(String refund_type) {
		this.refund_type = refund_type;
	}
	public void setRefund_state(String refund_state) {
		this.refund_state = refund_state;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setAttach(String attach) {
		this.attach = attach;
	}
	public void setPoundage(String poundage) {
		this.poundage = poundage;
	}
	public void setRata(String rata) {
		this.rata = rata;
	}
	public void setOrder_fee(String order_fee) {
		this.order_fee = order_fee;
	}
	public void setApply_refund_fee(String apply_refund_fee) {
		this.apply_refund_fee = apply_refund_fee;
	}
	public void setRata_note(String rata_note) {
		this.rata_note = rata_note;
	}
	/**
	 * Compares field by field in declaration order and returns false at the first mismatch, so the
	 * work done depends on how early two records differ.
	 */
	@Override
	public boolean equals(Object o) {
		// The same reference is equal at once, which also skips every field read.
		if (o == this) return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException; a subclass instance passes this check and is then judged by
		// canEqual.
		if (!(o instanceof Downloadbill)) return false;
		// The cast cannot fail because the instanceof check just above has passed.
		final Downloadbill other = (Downloadbill) o;
		// Asks the other object whether it accepts this class as a peer; a subclass that overrides
		// canEqual to demand its own type will refuse, which keeps a.equals(b) and b.equals(a) in
		// agreement.
		if (!other.canEqual((Object) this)) return false;
		// Values are read into locals typed Object, so the test below goes through Object.equals,
		// which for these Strings is String.equals.
		final Object this$time_end = this.getTime_end();
		final Object other$time_end = other.getTime_end();
		// Each field uses the same null-safe test: when this side is null the other must also be
		// null, otherwise String.equals decides; for example null against an empty string is
		// unequal, while SUCCESS against SUCCESS passes on to the next field.
		if (this$time_end == null ? other$time_end != null : !this$time_end.equals(other$time_end)) return false;
		final Object this$appid = this.getAppid();
		final Object other$appid = other.getAppid();
		if (this$appid == null ? other$appid != null : !this$appid.equals(other$appid)) return false;
		final Object this$mch_id = this.getMch_id();
		final Object other$mch_id = other.getMch_id();
		if (this$mch_id == null ? other$mch_id != null : !this$mch_id.equals(other$mch_id)) return false;
		final Object this$sub_mch_id = this.getSub_mch_id();
		final Object other$sub_mch_id = other.getSub_mch_id();
		if (this$sub_mch_id == null ? other$sub_mch_id != null : !this$sub_mch_id.equals(other$sub_mch_id)) return false;
		final Object this$device_info = this.getDevice_info();
		final Object other$device_info = other.getDevice_info();
		if (this$device_info == null ? other$device_info != null : !this$device_info.equals(other$device_info)) return false;
		final Object this$transaction_id = this.getTransaction_id();
		final Object other$transaction_id = other.getTransaction_id();
		if (this$transaction_id == null ? other$transaction_id != null : !this$transaction_id.equals(other$transaction_id)) return false;
		final Object this$out_trade_no = this.getOut_trade_no();
		final Object other$out_trade_no = other.getOut_trade_no();
		if (this$out_trade_no == null ? other$out_trade_no != null : !this$out_trade_no.equals(other$out_trade_no)) return false;
		final Object this$openid = this.getOpenid();
		final Object other$openid = other.getOpenid();
		if (this$openid == null ? other$openid != null : !this$openid.equals(other$openid)) return false;
		final Object this$trade_type = this.getTrade_type();
		final Object other$trade_type = other.getTrade_type();
		if (this$trade_type == null ? other$trade_type != null : !this$trade_type.equals(other$trade_type)) return false;
		final Object this$trade_state = this.getTrade_state();
		final Object other$trade_state = other.getTrade_state();
		if (this$trade_state == null ? other$trade_state != null : !this$trade_state.equals(other$trade_state)) return false;
		final Object this$bank_type = this.getBank_type();
		final Object other$bank_type = other.getBank_type();
		if (this$bank_type == null ? other$bank_type != null : !this$bank_type.equals(other$bank_type)) return false;
		final Object this$fee_type = this.getFee_type();
		final Object other$fee_type = other.getFee_type();
		if (this$fee_type == null ? other$fee_type != null : !this$fee_type.equals(other$fee_type)) return false;
		final Object this$settlement_fee = this.getSettlement_fee();
		final Object other$settlement_fee = other.getSettlement_fee();
		if (this$settlement_fee == null ? other$settlement_fee != null : !this$settlement_fee.equals(other$settlement_fee)) return false;
		final Object this$coupon_fee = this.getCoupon_fee();
		final Object other$coupon_fee = other.getCoupon_fee();
		if (this$coupon_fee == null ? other$coupon_fee != null : !this$coupon_fee.equals(other$coupon_fee)) return false;
		final Object this$refund_id = this.getRefund_id();
		final Object other$refund_id = other.getRefund_id();
		if (this$refund_id == null ? other$refund_id != null : !this$refund_id.equals(other$refund_id)) return false;
		final Object this$out_refund_no = this.getOut_refund_no();
		final Object other$out_refund_no = other.getOut_refund_no();
		if (this$out_refund_no == null ? other$out_refund_no != null : !this$out_refund_no.equals(other$out_refund_no)) return false;
		final Object this$refund_fee = this.getRefund_fee();
		final Object other$refund_fee = other.getRefund_fee();
		if (this$refund_fee == null ? other$refund_fee != null : !this$refund_fee.equals(other$refund_fee)) return false;
		final Object this$refund_coupon_fee = this.getRefund_coupon_fee();
		final Object other$refund_coupon_fee = other.getRefund_coupon_fee();
		if (this$refund_coupon_fee == null ? other$refund_coupon_fee != null : !this$refund_coupon_fee.equals(other$refund_coupon_fee)) return false;
		final Object this$refund_type = this.getRefund_type();
		final Object other$refund_type = other.getRefund_type();
		if (this$refund_type == null ? other$refund_type != null : !this$refund_type.equals(other$refund_type)) return false;
		final Object this$refund_state = this.getRefund_state();
		final Object other$refund_state = other.getRefund_state();
		if (this$refund_state == null ? other$refund_state != null : !this$refund_state.equals(other$refund_state)) return false;
		final Object this$body = this.getBody();
		final Object other$body = other.getBody();
		if (this$body == null ? other$body != null : !this$body.equals(other$body)) return false;
		final Object this$attach = this.getAttach();
		final Object other$attach = other.getAttach();
		if (this$attach == null ? other$attach != null : !this$attach.equals(other$attach)) return false;
		final Object this$poundage = this.getPoundage();
		final Object other$poundage = other.getPoundage();
		if (this$poundage == null ? other$poundage != null : !this$poundage.equals(other$poundage)) return false;
		final Object this$rata = this.getRata();
		final Object other$rata = other.getRata();
		if (this$rata == null ? other$rata != null : !this$rata.equals(other$rata)) return false;
		final Object this$order_fee = this.getOrder_fee();
		final Object other$order_fee = other.getOrder_fee();
		if (this$order_fee == null ? other$order_fee != null : !this$order_fee.equals(other$order_fee)) return false;
		final Object this$apply_refund_fee = this.getApply_refund_fee();
		final Object other$apply_refund_fee = other.getApply_refund_fee();
		if (this$apply_refund_fee == null ? other$apply_refund_fee != null : !this$apply_refund_fee.equals(other$apply_refund_fee)) return false;
		final Object this$rata_note = this.getRata_note();
		final Object other$rata_note = other.getRata_note();
		if (this$rata_note == null ? other$rata_note != null : !this$rata_note.equals(other$rata_note)) return false;
		// Reached only when all fields have matched.
		return true;
	}

	/**
	 * Hook for equals that returns true for any Downloadbill or subclass; a subclass adding its
	 * own fields should override both this and equals so that a plain Downloadbill cannot equal
	 * it.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Downloadbill;
	}

	/**
	 * Folds each field into result as result times 59 plus the field's hash, in the same order
	 * that equals checks them, so any two records equal by equals produce the same value.
	 */
	@Override
	public int hashCode() {
		// 59 is the multiplier applied before each field is added; int arithmetic wraps on
		// overflow, which after a few non-null fields is the normal case and still yields a usable
		// hash.
		final int PRIME = 59;
		// Starting at 1 rather than 0 means the first field already contributes 59 plus its hash,
		// not its hash alone.
		int result = 1;
		final Object $time_end = this.getTime_end();
		// A null field adds the fixed 43 instead of calling hashCode; with every field null the
		// trace runs 1*59+43 = 102, then 102*59+43 = 6061, and so on through each field.
		result = result * PRIME + ($time_end == null ? 43 : $time_end.hashCode());
		final Object $appid = this.getAppid();
		result = result * PRIME + ($appid == null ? 43 : $appid.hashCode());
		final Object $mch_id = this.getMch_id();
		result = result * PRIME + ($mch_id == null ? 43 : $mch_id.hashCode());
		final Object $sub_mch_id = this.getSub_mch_id();
		result = result * PRIME + ($sub_mch_id == null ? 43 : $sub_mch_id.hashCode());
		final Object $device_info = this.getDevice_info();
		result = result * PRIME + ($device_info == null ? 43 : $device_info.hashCode());
		final Object $transaction_id = this.getTransaction_id();
		result = result * PRIME + ($transaction_id == null ? 43 : $transaction_id.hashCode());
		final Object $out_trade_no = this.getOut_trade_no();
		result = result * PRIME + ($out_trade_no == null ? 43 : $out_trade_no.hashCode());
		final Object $openid = this.getOpenid();
		result = result * PRIME + ($openid == null ? 43 : $openid.hashCode());
		final Object $trade_type = this.getTrade_type();
		result = result * PRIME + ($trade_type == null ? 43 : $trade_type.hashCode());
		final Object $trade_state = this.getTrade_state();
		result = result * PRIME + ($trade_state == null ? 43 : $trade_state.hashCode());
		final Object $bank_type = this.getBank_type();
		result = result * PRIME + ($bank_type == null ? 43 : $bank_type.hashCode());
		final Object $fee_type = this.getFee_type();
		result = result * PRIME + ($fee_type == null ? 43 : $fee_type.hashCode());
		final Object $settlement_fee = this.getSettlement_fee();
		result = result * PRIME + ($settlement_fee == null ? 43 : $settlement_fee.hashCode());
		final Object $coupon_fee = this.getCoupon_fee();
		result = result * PRIME + ($coupon_fee == null ? 43 : $coupon_fee.hashCode());
		final Object $refund_id = this.getRefund_id();
		result = result * PRIME + ($refund_id == null ? 43 : $refund_id.hashCode());
		final Object $out_refund_no = this.getOut_refund_no();
		result = result * PRIME + ($out_refund_no == null ? 43 : $out_refund_no.hashCode());
		final Object $refund_fee = this.getRefund_fee();
		result = result * PRIME + ($refund_fee == null ? 43 : $refund_fee.hashCode());
		final Object $refund_coupon_fee = this.getRefund_coupon_fee();
		result = result * PRIME + ($refund_coupon_fee == null ? 43 : $refund_coupon_fee.hashCode());
		final Object $refund_type = this.getRefund_type();
		result = result * PRIME + ($refund_type == null ? 43 : $refund_type.hashCode());
		final Object $refund_state = this.getRefund_state();
		result = result * PRIME + ($refund_state == null ? 43 : $refund_state.hashCode());
		final Object $body = this.getBody();
		result = result * PRIME + ($body == null ? 43 : $body.hashCode());
		final Object $attach = this.getAttach();
		result = result * PRIME + ($attach == null ? 43 : $attach.hashCode());
		final Object $poundage = this.getPoundage();
		result = result * PRIME + ($poundage == null ? 43 : $poundage.hashCode());
		final Object $rata = this.getRata();
		result = result * PRIME + ($rata == null ? 43 : $rata.hashCode());
		final Object $order_fee = this.getOrder_fee();
		result = result * PRIME + ($order_fee == null ? 43 : $order_fee.hashCode());
		final Object $apply_refund_fee = this.getApply_refund_fee();
		result = result * PRIME + ($apply_refund_fee == null ? 43 : $apply_refund_fee.hashCode());
		final Object $rata_note = this.getRata_note();
		result = result * PRIME + ($rata_note == null ? 43 : $rata_note.hashCode());
		// The value changes whenever any field changes, so a record used as a HashMap key or
		// HashSet element must not be modified while it is stored there.
		return result;
	}

	/**
	 * Lists every field as name=value in declaration order; a null field prints as the word null,
	 * so an unset field and a field holding that text look the same.
	 */
	@Override
	public String toString() {
		// Built by plain concatenation on each call, so the text always reflects the current field
		// values and nothing is cached.
		return "Downloadbill(time_end=" + this.getTime_end() + ", appid=" + this.getAppid() + ", mch_id=" + this.getMch_id() + ", sub_mch_id=" + this.getSub_mch_id() + ", device_info=" + this.getDevice_info() + ", transaction_id=" + this.getTransaction_id() + ", out_trade_no=" + this.getOut_trade_no() + ", openid=" + this.getOpenid() + ", trade_type=" + this.getTrade_type() + ", trade_state=" + this.getTrade_state() + ", bank_type=" + this.getBank_type() + ", fee_type=" + this.getFee_type() + ", settlement_fee=" + this.getSettlement_fee() + ", coupon_fee=" + this.getCoupon_fee() + ", refund_id=" + this.getRefund_id() + ", out_refund_no=" + this.getOut_refund_no() + ", refund_fee=" + this.getRefund_fee() + ", refund_coupon_fee=" + this.getRefund_coupon_fee() + ", refund_type=" + this.getRefund_type() + ", refund_state=" + this.getRefund_state() + ", body=" + this.getBody() + ", attach=" + this.getAttach() + ", poundage=" + this.getPoundage() + ", rata=" + this.getRata() + ", order_fee=" + this.getOrder_fee() + ", apply_refund_fee=" + this.getApply_refund_fee() + ", rata_note=" + this.getRata_note() + ")";
	}

}

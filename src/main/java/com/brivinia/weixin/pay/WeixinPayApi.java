/*
 * Collects, for one merchant payment service, the endpoint URLs, the result-code strings those
 * endpoints can return, and the abstract calls, each taking a typed request object and giving back
 * a typed response or throwing WeixinApiProxyException. Every field is implicitly public static
 * final and, as a string literal, a compile-time constant that Java copies into each class reading
 * it, so changing a value means recompiling those classes. Error constants are grouped by
 * endpoint, yet many groups hold the same string, such as SYSTEMERROR or SIGNERROR, so a returned
 * code only means something together with the call that produced it. Methods pair with URL
 * constants by name, but nothing in the interface binds a method to a URL; each implementation
 * makes that link itself.
 */
package com.brivinia.weixin.pay;

import com.brivinia.weixin.pay.common.WeixinApiProxyException;
import com.brivinia.weixin.pay.protocol.CloseorderReq;
import com.brivinia.weixin.pay.protocol.CloseorderResp;
import com.brivinia.weixin.pay.protocol.DepositConsumeReq;
import com.brivinia.weixin.pay.protocol.DepositConsumeResp;
import com.brivinia.weixin.pay.protocol.DepositFacepayReq;
import com.brivinia.weixin.pay.protocol.DepositFacepayResp;
import com.brivinia.weixin.pay.protocol.DepositMicropayReq;
import com.brivinia.weixin.pay.protocol.DepositMicropayResp;
import com.brivinia.weixin.pay.protocol.DepositOrderqueryReq;
import com.brivinia.weixin.pay.protocol.DepositOrderqueryResp;
import com.brivinia.weixin.pay.protocol.DepositRefundQueryReq;
import com.brivinia.weixin.pay.protocol.DepositRefundQueryResp;
import com.brivinia.weixin.pay.protocol.DepositRefundReq;
import com.brivinia.weixin.pay.protocol.DepositRefundResp;
import com.brivinia.weixin.pay.protocol.DepositReverseReq;
import com.brivinia.weixin.pay.protocol.DepositReverseResp;
import com.brivinia.weixin.pay.protocol.Downloadbill;
import com.brivinia.weixin.pay.protocol.DownloadbillReq;
import com.brivinia.weixin.pay.protocol.DownloadbillResp;
import com.brivinia.weixin.pay.protocol.FacePayQueryReq;
import com.brivinia.weixin.pay.protocol.FacePayQueryResp;
import com.brivinia.weixin.pay.protocol.FacePayReq;
import com.brivinia.weixin.pay.protocol.FacePayResp;
import com.brivinia.weixin.pay.protocol.FacePayReverseReq;
import com.brivinia.weixin.pay.protocol.FacePayReverseResp;
import com.brivinia.weixin.pay.protocol.GetWxPayFaceAuthInfoReq;
import com.brivinia.weixin.pay.protocol.GetWxPayFaceAuthInfoResp;
import com.brivinia.weixin.pay.protocol.GetsignkeyReq;
import com.brivinia.weixin.pay.protocol.GetsignkeyResp;
import com.brivinia.weixin.pay.protocol.MicropayReq;
import com.brivinia.weixin.pay.protocol.MicropayResp;
import com.brivinia.weixin.pay.protocol.OrderqueryReq;
import com.brivinia.weixin.pay.protocol.OrderqueryResp;
import com.brivinia.weixin.pay.protocol.RefundQueryReq;
import com.brivinia.weixin.pay.protocol.RefundQueryResp;
import com.brivinia.weixin.pay.protocol.RefundReq;
import com.brivinia.weixin.pay.protocol.RefundResp;
import com.brivinia.weixin.pay.protocol.ReportReq;
import com.brivinia.weixin.pay.protocol.ReportResp;
import com.brivinia.weixin.pay.protocol.ReverseReq;
import com.brivinia.weixin.pay.protocol.ReverseResp;
import com.brivinia.weixin.pay.protocol.ShorturlReq;
import com.brivinia.weixin.pay.protocol.ShorturlResp;
import com.brivinia.weixin.pay.protocol.UnifiedorderReq;
import com.brivinia.weixin.pay.protocol.UnifiedorderResp;

import java.util.List;

/**
 * 微信支付（商户平台）接口列表
 */
public interface WeixinPayApi {

	// -----------------------------------------------------------------------------
	// 微信支付
	// -----------------------------------------------------------------------------

	// -----------------------------------------------------------------------------
	// 付款码支付
	// -----------------------------------------------------------------------------
	/**
     * 微信付款码支付
     */
        String  API_MICROPAY                            = "https://api.mch.weixin.qq.com/pay/micropay";
        
        //系统异常 继续重试 
        String  ERROR_MICROPAY_SYSTEMERROR              = "SYSTEMERROR";
        //参数错误 停止重试 
        String  ERROR_MICROPAY_PARAM_ERROR              = "PARAM_ERROR";
        //订单已支付 停止重试 
        String  ERROR_MICROPAY_ORDERPAID                = "ORDERPAID";
        //无权限 停止重试 
        String  ERROR_MICROPAY_NOAUTH                   = "NOAUTH";
        //该条码已过期，请刷新后,重新扫码 继续重试 
        String  ERROR_MICROPAY_AUTHCODEEXPIRE           = "AUTHCODEEXPIRE";
        //余额不足 停止重试 
        String  ERROR_MICROPAY_NOTENOUGH                = "NOTENOUGH";
        //请开通该卡使用权限后再支付 停止重试 
        String  ERROR_MICROPAY_NOTSUPORTCARD            = "NOTSUPORTCARD";
        //订单已关闭，请重新下单 停止重试 
        String  ERROR_MICROPAY_ORDERCLOSED              = "ORDERCLOSED";
        //订单已撤销 继续重试 
        String  ERROR_MICROPAY_ORDERREVERSED            = "ORDERREVERSED";
        //银行系统错误，请商户发起撤销 继续重试 
        String  ERROR_MICROPAY_BANKERROR                = "BANKERROR";
        //用户支付中 继续重试 
        String  ERROR_MICROPAY_USERPAYING               = "USERPAYING";
        //auth code参数有误，请重试 停止重试 
        String  ERROR_MICROPAY_AUTH_CODE_ERROR          = "AUTH_CODE_ERROR";
        //限制重复支付，请稍后重试 停止重试 
        String  ERROR_MICROPAY_AUTH_CODE_INVALID        = "AUTH_CODE_INVALID";
        
        /**
         * From here to the end of the micropay group the codes carry no retry note, unlike those
         * above; the interface only names the strings and attaches no rule to any of them, so code
         * branching on these values must decide the handling itself.
         */
        String  ERROR_MICROPAY_XML_FORMAT_ERROR         = "XML_FORMAT_ERROR";
        /**
         * Same value as ERROR_REVERSE_REQUIRE_POST_METHOD, ERROR_REFUND_REQUIRE_POST_METHOD and
         * the other REQUIRE_POST_METHOD constants, so a string comparison against any of them
         * matches the same result code.
         */
        String  ERROR_MICROPAY_REQUIRE_POST_METHOD      = "REQUIRE_POST_METHOD";
        /**
         * SIGNERROR is also defined in the reverse, refund, refundquery, shorturl, unifiedorder
         * and closeorder groups; matching this constant alone says nothing about which endpoint
         * answered.
         */
        String  ERROR_MICROPAY_SIGNERROR                = "SIGNERROR";
        String  ERROR_MICROPAY_LACK_PARAMS              = "LACK_PARAMS";
        /**
         * Also defined as ERROR_UNIFIEDORDER_NOT_UTF8, where it carries a stop-retry note.
         */
        String  ERROR_MICROPAY_NOT_UTF8                 = "NOT_UTF8";
        /**
         * Of all the groups in this interface, BUYER_MISMATCH appears only in the micropay group.
         */
        String  ERROR_MICROPAY_BUYER_MISMATCH           = "BUYER_MISMATCH";
        /**
         * APPID_NOT_EXIST, MCHID_NOT_EXIST and APPID_MCHID_NOT_MATCH recur in the refund,
         * refundquery, shorturl and unifiedorder groups, with stop-retry notes in all of those but
         * shorturl; here they carry none.
         */
        String  ERROR_MICROPAY_APPID_NOT_EXIST          = "APPID_NOT_EXIST";
        String  ERROR_MICROPAY_MCHID_NOT_EXIST          = "MCHID_NOT_EXIST";
        /**
         * Same string as ERROR_UNIFIEDORDER_OUT_TRADE_NO_USED, which is described there as a
         * repeated merchant order number with stop retry.
         */
        String  ERROR_MICROPAY_OUT_TRADE_NO_USED        = "OUT_TRADE_NO_USED";
        String  ERROR_MICROPAY_APPID_MCHID_NOT_MATCH    = "APPID_MCHID_NOT_MATCH";
        /**
         * The reverse group defines INVALID_REQUEST too, described there as a repeated submission.
         */
        String  ERROR_MICROPAY_INVALID_REQUEST          = "INVALID_REQUEST";
        /**
         * TRADE_ERROR is also ERROR_REVERSE_TRADE_ERROR, described there as a reverse that has
         * already been carried out; since the strings are identical, read this code against the
         * endpoint that was actually called.
         */
        String  ERROR_MICROPAY_TRADE_ERROR              = "TRADE_ERROR";
        
        // -----------------------------------------------------------------------------
	// 查询订单
	// -----------------------------------------------------------------------------
	/**
     * 查询订单
     */
        String  API_ORDERQUERY                          = "https://api.mch.weixin.qq.com/pay/orderquery";
        
        //订单不存在 重新下单 
        String  ERROR_ORDERQUERY_ORDERNOTEXIST          = "ORDERNOTEXIST";
        //系统错误 重新下单 
        String  ERROR_ORDERQUERY_SYSTEMERROR            = "SYSTEMERROR";
        
        // -----------------------------------------------------------------------------
	// 撤销订单
	// -----------------------------------------------------------------------------
	/**
     * 撤销订单
     */
        String  API_REVERSE                             = "https://api.mch.weixin.qq.com/secapi/pay/reverse";
        
        //系统错误 无需撤销 
        String  ERROR_REVERSE_SYSTEMERROR               = "SYSTEMERROR";
        //订单不存在 无需撤销 
        String  ERROR_REVERSE_INVALID_TRANSACTIONID     = "INVALID_TRANSACTIONID";
        //参数错误 无需撤销 
        String  ERROR_REVERSE_PARAM_ERROR               = "PARAM_ERROR";
        //只接受POST方式的请求 无需撤销 
        String  ERROR_REVERSE_REQUIRE_POST_METHOD       = "REQUIRE_POST_METHOD";
        //参数签名结果不正确 无需撤销 
        String  ERROR_REVERSE_SIGNERROR                 = "SIGNERROR";
        //订单生成已超过一天 无需撤销 
        String  ERROR_REVERSE_EXPIRE                    = "REVERSE_EXPIRE";
        //请不要重复提交 无需撤销 
        String  ERROR_REVERSE_INVALID_REQUEST           = "INVALID_REQUEST";
        //已执行过撤销 无需撤销 
        String  ERROR_REVERSE_TRADE_ERROR               = "TRADE_ERROR";
        // 用户支付中，无法撤销
        String  ERROR_REVERSE_USERPAYING                = "USERPAYING";
        
        // -----------------------------------------------------------------------------
	// 申请退款
	// -----------------------------------------------------------------------------
	/**
     * 申请退款
     */
        String  API_REFUND                              = "https://api.mch.weixin.qq.com/secapi/pay/refund";
        
        //系统错误 重新申请退款 
        String  ERROR_REFUND_SYSTEMERROR                = "SYSTEMERROR";
        //业务请求失败 重新申请退款 
        String  ERROR_REFUND_BIZERR_NEED_RETRY          = "BIZERR_NEED_RETRY";
        //订单已经超过可退款的最大期限(支付后一年内可退款) 停止重试
        String  ERROR_REFUND_TRADE_OVERDUE              = "TRADE_OVERDUE";
        //请求失败 停止重试 
        String  ERROR_REFUND_ERROR                      = "ERROR";
        // 用户账户异常
        String  ERROR_REFUND_USER_ACCOUNT_ABNORMAL      = "USER_ACCOUNT_ABNORMAL";
        //特定时间内，对同一笔交易请求退款次数超限 重新申请退款 
        String  ERROR_REFUND_INVALID_REQ_TOO_MUCH       = "INVALID_REQ_TOO_MUCH";
        //余额不足 停止重试 
        String  ERROR_REFUND_NOTENOUGH                  = "NOTENOUGH";
        //订单不存在 停止重试 
        String  ERROR_REFUND_INVALID_TRANSACTIONID      = "INVALID_TRANSACTIONID";
        //参数错误 停止重试 
        String  ERROR_REFUND_PARAM_ERROR                = "PARAM_ERROR";
        //公众号appid不存在 停止重试 
        String  ERROR_REFUND_APPID_NOT_EXIST            = "APPID_NOT_EXIST";
        //商户号mchid不存在 停止重试 
        String  ERROR_REFUND_MCHID_NOT_EXIST            = "MCHID_NOT_EXIST";
        //订单不存在 停止重试 
        String  ERROR_REFUND_ORDERNOTEXIST              = "ORDERNOTEXIST";
        //appid和mch_id不匹配 停止重试 
        String  ERROR_REFUND_APPID_MCHID_NOT_MATCH      = "APPID_MCHID_NOT_MATCH";
        //请使用post方法 停止重试 
        String  ERROR_REFUND_REQUIRE_POST_METHOD        = "REQUIRE_POST_METHOD";
        //签名错误 停止重试 
        String  ERROR_REFUND_SIGNERROR                  = "SIGNERROR";
        //XML格式错误 停止重试 
        String  ERROR_REFUND_XML_FORMAT_ERROR           = "XML_FORMAT_ERROR";
        // 频率限制
        String  ERROR_REFUND_FREQUENCY_LIMITED          = "FREQUENCY_LIMITED";
        
        // -----------------------------------------------------------------------------
	// 退款查询
	// -----------------------------------------------------------------------------
	/**
     * 退款查询
	 * 提交退款申请后，通过调用该接口查询退款状态。
     */
        String  API_REFUNDQUERY                         = "https://api.mch.weixin.qq.com/pay/refundquery";
        
        //系统正忙 稍后再试 
        String  ERROR_REFUNDQUERY_SYSTEMERROR           = "SYSTEMERROR";
        //无法查询到对应的退款单号 稍后再试 
        String  ERROR_REFUNDQUERY_REFUNDNOTEXIST        = "REFUNDNOTEXIST";
        //订单号不存在或者微信侧单号不存在 停止重试 
        String  ERROR_REFUNDQUERY_INVALID_TRANSACTIONID = "INVALID_TRANSACTIONID";
        //参数错误 停止重试 
        String  ERROR_REFUNDQUERY_PARAM_ERROR           = "PARAM_ERROR";
        //公众号ID不存在 停止重试 
        String  ERROR_REFUNDQUERY_APPID_NOT_EXIST       = "APPID_NOT_EXIST";
        //商户号不存在 停止重试 
        String  ERROR_REFUNDQUERY_MCHID_NOT_EXIST       = "MCHID_NOT_EXIST";
        //公众号ID和商户号不匹配 停止重试 
        String  ERROR_REFUNDQUERY_APPID_MCHID_NOT_MATCH = "APPID_MCHID_NOT_MATCH";
        //请使用post方法 停止重试 
        String  ERROR_REFUNDQUERY_REQUIRE_POST_METHOD   = "REQUIRE_POST_METHOD";
        //签名错误 停止重试 
        String  ERROR_REFUNDQUERY_SIGNERROR             = "SIGNERROR";
        //XML格式错误 停止重试 
        String  ERROR_REFUNDQUERY_XML_FORMAT_ERROR      = "XML_FORMAT_ERROR";
        
        // -----------------------------------------------------------------------------
	// 下载对账单
	// -----------------------------------------------------------------------------
	/**
     * 下载对账单
     */
        String  API_DOWNLOADBILL                        = "https://api.mch.weixin.qq.com/pay/downloadbill";
        
        //系统错误 
        String  ERROR_DOWNLOADBILL_SYSTEMERROR          = "SYSTEMERROR";
        //批量请求未能成功 
        String  ERROR_DOWNLOADBILL_INVALID_TRANSACTIONID= "INVALID_TRANSACTIONID";
        //参数错误 停止重试 
        String  ERROR_DOWNLOADBILL_PARAM_ERROR          = "PARAM_ERROR";
        
        
        /**
         * 交易保障
         */
        String  API_REPORT                              = "https://api.mch.weixin.qq.com/payitil/report";
        
        /**
         * 短链转换
         */
        String  API_SHORTURL                            = "https://api.mch.weixin.qq.com/tools/shorturl";
        
        /**
         * Like the last micropay codes, the short-link codes have no notes; each value equals a
         * constant with the same suffix in other groups, for example this one equals
         * ERROR_UNIFIEDORDER_SIGNERROR and ERROR_CLOSEORDER_SIGNERROR.
         */
        String  ERROR_SHORTURL_SIGNERROR                = "SIGNERROR";
        String  ERROR_SHORTURL_REQUIRE_POST_METHOD      = "REQUIRE_POST_METHOD";
        /**
         * The three appid and mchid codes starting here have the same values as the matching
         * constants of the micropay, refund, refundquery and unifiedorder groups.
         */
        String  ERROR_SHORTURL_APPID_NOT_EXIST          = "APPID_NOT_EXIST";
        String  ERROR_SHORTURL_MCHID_NOT_EXIST          = "MCHID_NOT_EXIST";
        String  ERROR_SHORTURL_APPID_MCHID_NOT_MATCH    = "APPID_MCHID_NOT_MATCH";
        /**
         * LACK_PARAMS also appears as ERROR_MICROPAY_LACK_PARAMS and
         * ERROR_UNIFIEDORDER_LACK_PARAMS.
         */
        String  ERROR_SHORTURL_LACK_PARAMS              = "LACK_PARAMS";
        /**
         * XML_FORMAT_ERROR is shared with the micropay, refund, refundquery, unifiedorder and
         * closeorder groups, but the reverse group has no constant for it.
         */
        String  ERROR_SHORTURL_XML_FORMAT_ERROR         = "XML_FORMAT_ERROR";
        /**
         * POST_DATA_EMPTY is shared only with ERROR_UNIFIEDORDER_POST_DATA_EMPTY.
         */
        String  ERROR_SHORTURL_POST_DATA_EMPTY          = "POST_DATA_EMPTY";
        
        // -----------------------------------------------------------------------------
	// 统一下单
	// -----------------------------------------------------------------------------
	/**
     * 统一下单
     */
        String  API_UNIFIEDORDER                        = "https://api.mch.weixin.qq.com/pay/unifiedorder";
        
        //无权限 
        String  ERROR_UNIFIEDORDER_NOAUTH               = "NOAUTH";
        //余额不足 
        String  ERROR_UNIFIEDORDER_NOTENOUGH            = "NOTENOUGH";
        //商户订单已支付，无需重复操作
        String  ERROR_UNIFIEDORDER_ORDERPAID            = "ORDERPAID";
        //订单已关闭 停止重试 
        String  ERROR_UNIFIEDORDER_ORDERCLOSED          = "ORDERCLOSED";
        //系统繁忙，请稍后再试 停止重试 
        String  ERROR_UNIFIEDORDER_SYSTEMERROR          = "SYSTEMERROR";
        //非法的公众号 停止重试 
        String  ERROR_UNIFIEDORDER_APPID_NOT_EXIST      = "APPID_NOT_EXIST";
        //非法的商户号 停止重试 
        String  ERROR_UNIFIEDORDER_MCHID_NOT_EXIST      = "MCHID_NOT_EXIST";
        //公众号和商户号不匹配 停止重试 
        String  ERROR_UNIFIEDORDER_APPID_MCHID_NOT_MATCH= "APPID_MCHID_NOT_MATCH";
        //缺少参数 停止重试 
        String  ERROR_UNIFIEDORDER_LACK_PARAMS          = "LACK_PARAMS";
        //商户订单号重复 停止重试 
        String  ERROR_UNIFIEDORDER_OUT_TRADE_NO_USED    = "OUT_TRADE_NO_USED";
        //签名错误 停止重试 
        String  ERROR_UNIFIEDORDER_SIGNERROR            = "SIGNERROR";
        //XML格式错误 停止重试 
        String  ERROR_UNIFIEDORDER_XML_FORMAT_ERROR     = "XML_FORMAT_ERROR";
        //请使用post方法 停止重试 
        String  ERROR_UNIFIEDORDER_REQUIRE_POST_METHOD  = "REQUIRE_POST_METHOD";
        //post数据为空 停止重试
        String  ERROR_UNIFIEDORDER_POST_DATA_EMPTY      = "POST_DATA_EMPTY";
        //编码格式错误 停止重试 
        String  ERROR_UNIFIEDORDER_NOT_UTF8             = "NOT_UTF8";
        
        // -----------------------------------------------------------------------------
	// 关闭订单
	// -----------------------------------------------------------------------------
	/**
     * 关闭订单
     */
        String  API_CLOSEORDER                          = "https://api.mch.weixin.qq.com/pay/closeorder";
        
        //订单已支付 停止重试
        String  ERROR_CLOSEORDER_ORDERPAID              = "ORDERPAID";
        //系统错误 再调一次 
        String  ERROR_CLOSEORDER_SYSTEMERROR            = "SYSTEMERROR";
        //订单不存在 停止重试
        String  ERROR_CLOSEORDER_ORDERNOTEXIST          = "ORDERNOTEXIST";
        //订单已关闭 停止重试
        String  ERROR_CLOSEORDER_ORDERCLOSED            = "ORDERCLOSED";
        //签名错误 停止重试
        String  ERROR_CLOSEORDER_SIGNERROR              = "SIGNERROR";
        //请使用post方法 停止重试
        String  ERROR_CLOSEORDER_REQUIRE_POST_METHOD    = "REQUIRE_POST_METHOD";
        //XML格式错误 停止重试
        String  ERROR_CLOSEORDER_XML_FORMAT_ERROR       = "XML_FORMAT_ERROR";
        
        /**
         * 获取沙箱环境签名密钥
         */
        String  API_GETSIGNKEY                          = "https://api.mch.weixin.qq.com/sandboxnew/pay/getsignkey";
        
        /**
         * The only URL here on the payapp.weixin.qq.com host; every other constant uses
         * api.mch.weixin.qq.com, so this one cannot be built from a common api.mch.weixin.qq.com
         * prefix.
         */
        String  API_FACEPAYAUTHINFO                     = "https://payapp.weixin.qq.com/face/get_wxpayface_authinfo";
        
        /**
         * Sits under /pay/ like micropay and orderquery; the face-payment URLs have no error-code
         * constants of their own in this interface.
         */
        String  API_FACEPAY                             = "https://api.mch.weixin.qq.com/pay/facepay";
        
        /**
         * Query endpoint for face payments, paired by name with facePayQuery.
         */
        String  API_FACEPAYQUERY                        = "https://api.mch.weixin.qq.com/pay/facepayquery";
        
        /**
         * Uses the /secapi/ path prefix, as do API_REVERSE and API_REFUND, while API_FACEPAY and
         * API_FACEPAYQUERY do not.
         */
        String  API_FACEPAYREVERSE                      = "https://api.mch.weixin.qq.com/secapi/pay/facepayreverse";
        
        // 押金支付
        String  API_DEPOSITPAY                          = "https://api.mch.weixin.qq.com/deposit/micropay";
        /**
         * The deposit URLs reuse the last path segment of their pay counterparts (facepay,
         * orderquery, reverse, refund, refundquery) under /deposit/; the deposit reverse and
         * refund paths carry no /secapi/ prefix, unlike API_REVERSE and API_REFUND.
         */
        String  API_DEPOSITFACEPAY                      = "https://api.mch.weixin.qq.com/deposit/facepay";
        /**
         * Pairs with depositOrderquery, the deposit form of API_ORDERQUERY.
         */
        String  API_DEPOSITQUERY                        = "https://api.mch.weixin.qq.com/deposit/orderquery";
        /**
         * Pairs with depositReverse.
         */
        String  API_DEPOSITREVERSE                      = "https://api.mch.weixin.qq.com/deposit/reverse";
        
        // 消费
        String  API_DEPOSITCONSUME                      = "https://api.mch.weixin.qq.com/deposit/consume";
        
        // 退款
        String  API_DEPOSITREFUND                       = "https://api.mch.weixin.qq.com/deposit/refund";
        
        /**
         * Last URL; the deposit group, like the face-payment one, defines no error-code constants,
         * so no deposit-specific code names exist here.
         */
        String  API_DEPOSITREFUNDQUERY                  = "https://api.mch.weixin.qq.com/deposit/refundquery";
        
        // 付款码支付
        public MicropayResp micropay(MicropayReq req) throws WeixinApiProxyException;
        
        // 查询订单
        public OrderqueryResp orderquery(OrderqueryReq req) throws WeixinApiProxyException;
        
        // 撤销订单
        public ReverseResp reverse(ReverseReq req) throws WeixinApiProxyException;
        
        // 退款
        public RefundResp refund(RefundReq req) throws WeixinApiProxyException;
        
        // 退款查询
        public RefundQueryResp refundquery(RefundQueryReq req, Integer refundCount) throws WeixinApiProxyException;
        
        // 下载对账单
        @Deprecated
        public List<Downloadbill> downloadbill(DownloadbillReq req) throws WeixinApiProxyException;
        
        /**
         * Differs from the deprecated downloadbill only in the capital B and in returning a
         * DownloadbillResp rather than a List of Downloadbill; Java names are case-sensitive, so
         * these are two separate abstract methods and every implementing class must supply both.
         */
        public DownloadbillResp downloadBill(DownloadbillReq req) throws WeixinApiProxyException;
        
        // 交易保障
        public ReportResp report(ReportReq req) throws WeixinApiProxyException;
        
        // 短链转换
        public ShorturlResp shorturl(ShorturlReq req) throws WeixinApiProxyException;
        
        // 统一下单
        public UnifiedorderResp unifiedorder(UnifiedorderReq req) throws WeixinApiProxyException;
        
        // 关闭订单
        public CloseorderResp closeorder(CloseorderReq req) throws WeixinApiProxyException;
        
        // 获取沙箱密钥
        public GetsignkeyResp getsignkey(GetsignkeyReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs by name with API_FACEPAYAUTHINFO, the one endpoint on the other host.
         */
        public GetWxPayFaceAuthInfoResp getWxPayFaceAuthInfo(GetWxPayFaceAuthInfoReq req) throws WeixinApiProxyException;
        
        /**
         * facePay, facePayQuery and facePayReverse mirror micropay, orderquery and reverse, but
         * each uses its own FacePay request and response types rather than the pay ones.
         */
        public FacePayResp facePay(FacePayReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_FACEPAYQUERY.
         */
        public FacePayQueryResp facePayQuery(FacePayQueryReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_FACEPAYREVERSE, the face-payment URL on the /secapi/ path.
         */
        public FacePayReverseResp facePayReverse(FacePayReverseReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITPAY even though the names differ; that URL ends in
         * /deposit/micropay.
         */
        public DepositMicropayResp depositMicropay(DepositMicropayReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITFACEPAY, the deposit form of API_FACEPAY.
         */
        public DepositFacepayResp depositFacepay(DepositFacepayReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITQUERY, whose name drops the order part that this method keeps.
         */
        public DepositOrderqueryResp depositOrderquery(DepositOrderqueryReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITREVERSE.
         */
        public DepositReverseResp depositReverse(DepositReverseReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITCONSUME; unlike the other deposit calls, it has no counterpart
         * among the non-deposit methods.
         */
        public DepositConsumeResp depositConsume(DepositConsumeReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs with API_DEPOSITREFUND and, like refund, takes only the request object.
         */
        public DepositRefundResp depositRefund(DepositRefundReq req) throws WeixinApiProxyException;
        
        /**
         * Pairs by name with API_DEPOSITREFUNDQUERY. Unlike refundquery it takes no refundCount
         * argument.
         */
        public DepositRefundQueryResp depositRefundQuery(DepositRefundQueryReq req) throws WeixinApiProxyException;
}

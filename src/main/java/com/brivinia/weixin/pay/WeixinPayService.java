/*
 * Exposes the pay API as one method per operation, each a single delegation to the WeixinApiProxy
 * held in apiProxy, which sends the request to a fixed endpoint constant and returns the typed
 * response. The standard operations sign with MD5 and the deposit operations with HMAC-SHA256.
 * Refund and refund query use dedicated proxy methods, and bill download uses a post overload that
 * takes no response class. Instances come from the constructor or from getInstance, which builds
 * the proxy from a Configuration and optional certificate bytes. The class keeps no state of its
 * own beyond the proxy, so calls need no particular order.
 */
package com.brivinia.weixin.pay;

import com.brivinia.weixin.pay.common.Configuration;
import com.brivinia.weixin.pay.common.WeixinApiProxy;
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

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.List;

public class WeixinPayService implements WeixinPayApi {

    /**
     * The one proxy every operation delegates to; it is assigned only in the constructor, so all
     * calls on an instance reuse the same proxy and whatever configuration it was built with.
     */
    private WeixinApiProxy apiProxy;

    /**
     * There is no null check here: a null proxy is accepted and fails with a NullPointerException
     * only at the first operation call.
     */
    public WeixinPayService(WeixinApiProxy apiProxy) {
        this.apiProxy=apiProxy;
    }

    public MicropayResp micropay(MicropayReq req) throws WeixinApiProxyException {
        // The arguments are the endpoint, the request to send, the class the result is returned
        // as, and the sign type. The other MD5 operations below follow this same shape with their
        // own endpoint and response class.
        return this.apiProxy.post(API_MICROPAY,req,MicropayResp.class,"MD5");
    }

    public OrderqueryResp orderquery(OrderqueryReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_ORDERQUERY,req,OrderqueryResp.class,"MD5");
    }

    public ReverseResp reverse(ReverseReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_REVERSE,req,ReverseResp.class,"MD5");
    }

    public RefundResp refund(RefundReq req) throws WeixinApiProxyException {
        // No response class is passed here; refundPost itself fixes the RefundResp return type.
        return this.apiProxy.refundPost(API_REFUND,req,"MD5");
    }

    public RefundQueryResp refundquery(RefundQueryReq req, Integer refundCount) throws WeixinApiProxyException {
        // refundCount is forwarded unchanged as an extra argument that only refundQueryPost
        // interprets. This method neither checks it nor rejects null.
        return this.apiProxy.refundQueryPost(API_REFUNDQUERY,req,"MD5",refundCount);
    }

    public List<Downloadbill> downloadbill(DownloadbillReq req) throws WeixinApiProxyException {
        // Uses the post overload without a response class, which yields a DownloadbillResp, and
        // keeps only its list of Downloadbill entries; any other fields of the reply are dropped
        // here.
        return this.apiProxy.post(API_DOWNLOADBILL, req, "MD5").getList();
    }

    @Override
    public DownloadbillResp downloadBill(DownloadbillReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DOWNLOADBILL,req,"MD5");
    }

    public ReportResp report(ReportReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_REPORT,req,ReportResp.class,"MD5");
    }

    public ShorturlResp shorturl(ShorturlReq req) throws WeixinApiProxyException {
        return apiProxy.post(API_SHORTURL,req,ShorturlResp.class,"MD5");
    }

    public UnifiedorderResp unifiedorder(UnifiedorderReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_UNIFIEDORDER,req,UnifiedorderResp.class,"MD5");
    }

    public CloseorderResp closeorder(CloseorderReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_CLOSEORDER,req,CloseorderResp.class,"MD5");
    }

    public GetsignkeyResp getsignkey(GetsignkeyReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_GETSIGNKEY,req,GetsignkeyResp.class,"MD5");
    }

    public GetWxPayFaceAuthInfoResp getWxPayFaceAuthInfo(GetWxPayFaceAuthInfoReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_FACEPAYAUTHINFO,req,GetWxPayFaceAuthInfoResp.class,"MD5");
    }

    public FacePayResp facePay(FacePayReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_FACEPAY,req,FacePayResp.class,"MD5");
    }

    public FacePayQueryResp facePayQuery(FacePayQueryReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_FACEPAYQUERY,req,FacePayQueryResp.class,"MD5");
    }

    public FacePayReverseResp facePayReverse(FacePayReverseReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_FACEPAYREVERSE,req,FacePayReverseResp.class,"MD5");
    }

    public DepositMicropayResp depositMicropay(DepositMicropayReq req) throws WeixinApiProxyException {
        // The deposit operations from here on sign with HMAC-SHA256 instead of MD5; the sign-type
        // string is the only thing that differs from the pattern above.
        return this.apiProxy.post(API_DEPOSITPAY,req,DepositMicropayResp.class,"HMAC-SHA256");
    }

    public DepositFacepayResp depositFacepay(DepositFacepayReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITFACEPAY,req,DepositFacepayResp.class,"HMAC-SHA256");
    }

    public DepositOrderqueryResp depositOrderquery(DepositOrderqueryReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITQUERY, req, DepositOrderqueryResp.class, "HMAC-SHA256");
    }

    public DepositReverseResp depositReverse(DepositReverseReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITREVERSE, req, DepositReverseResp.class, "HMAC-SHA256");
    }

    public DepositConsumeResp depositConsume(DepositConsumeReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITCONSUME, req, DepositConsumeResp.class, "HMAC-SHA256");
    }

    public DepositRefundResp depositRefund(DepositRefundReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITREFUND, req,DepositRefundResp.class, "HMAC-SHA256");
    }

    public DepositRefundQueryResp depositRefundQuery(DepositRefundQueryReq req) throws WeixinApiProxyException {
        return this.apiProxy.post(API_DEPOSITREFUNDQUERY, req, DepositRefundQueryResp.class, "HMAC-SHA256");
    }

    public static WeixinPayService getInstance(Configuration configuration) throws UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
        // Delegates with a null certificate package, leaving it to the proxy constructor to decide
        // how to proceed without one.
        return getInstance(configuration, null);
    }

    public static WeixinPayService getInstance(Configuration configuration,byte[] certPkg) throws UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException, KeyStoreException, IOException {
        // Each call builds a new proxy, so instances from separate getInstance calls share
        // nothing. The checked key and IO exceptions declared here can only come from this
        // construction, not from later API calls.
        WeixinApiProxy proxy = new WeixinApiProxy(configuration,certPkg);
        return new WeixinPayService(proxy);
    }

}

/*
 * Wraps calls to the WeChat Pay merchant API: each public request method stamps the request with
 * the configured app id and merchant id, signs it, sends it through the Executor, and turns the
 * XML or text reply into a response object. Signing and the target URL depend on the shared
 * Configuration: in test mode URLs are rewritten to the sandbox path and signed with the sandbox
 * key, except requests to the sign-key URL, which keep the merchant key and their URL. Replies are
 * flattened into a map of root child element names to text, then copied into typed responses, with
 * numbered keys such as coupon_id_0 regrouped into lists. Refund queries may send several
 * requests, re-signing each page after its offset changes.
 */
package com.brivinia.weixin.pay.common;

import com.brivinia.weixin.pay.protocol.BaseRequest;
import com.brivinia.weixin.pay.protocol.BaseResponse;
import com.brivinia.weixin.pay.protocol.CouponData;
import com.brivinia.weixin.pay.protocol.Downloadbill;
import com.brivinia.weixin.pay.protocol.DownloadbillReq;
import com.brivinia.weixin.pay.protocol.DownloadbillResp;
import com.brivinia.weixin.pay.protocol.OrderqueryResp;
import com.brivinia.weixin.pay.protocol.RefundData;
import com.brivinia.weixin.pay.protocol.RefundQueryReq;
import com.brivinia.weixin.pay.protocol.RefundQueryResp;
import com.brivinia.weixin.pay.protocol.RefundReq;
import com.brivinia.weixin.pay.protocol.RefundResp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WeixinApiProxy {
	private static Logger logger = LoggerFactory.getLogger(WeixinApiProxy.class);
	/**
	 * Supplies the app id, merchant id, keys, test flag and certificate settings read by every
	 * request method.
	 */
	private Configuration configuration;
	/**
	 * Sends a signed request and returns the raw reply body as a string; built from certificate
	 * data by the first constructor or passed in by the second.
	 */
	private Executor executor;
	/**
	 * Compared by exact string equality against the caller's URL before any rewrite, so a URL
	 * differing in any character takes the normal signing path.
	 */
	private static final String GET_SIGN_KEY = "https://api.mch.weixin.qq.com/sandboxnew/pay/getsignkey";

	public WeixinApiProxy(Configuration configuration, byte[] certData) throws UnrecoverableKeyException, IOException,
			NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		this.configuration = configuration;
		// A null or empty certData falls back to loading the client certificate from the
		// configured path; otherwise the given bytes are used, both with the configured
		// certificate key.
		if (certData == null || certData.length == 0)
			this.executor = new DefaultExecutor(configuration.getApiClientCertPath(), configuration.getApiClientCertKey());
		else
			this.executor = new DefaultExecutor(certData, configuration.getApiClientCertKey());
	}

	/**
	 * Lets callers inject their own Executor; no certificate is loaded here.
	 */
	public WeixinApiProxy(Configuration configuration, Executor executor) {
		this.configuration = configuration;
		this.executor = executor;
	}

	/**
	 * Generic send for replies whose fields map directly onto bean properties of clz, which needs
	 * an accessible no-argument constructor for newInstance; HTTP, parsing and population failures
	 * all surface as WeixinApiProxyException.
	 */
	public <T extends BaseResponse> T post(String url, BaseRequest request, Class<T> clz, String signType) throws WeixinApiProxyException {
		request.setAppid(this.configuration.getAppId());
		request.setMch_id(this.configuration.getMchId());

		if (url.equals(GET_SIGN_KEY)) {
			request.setSign(Signature.sign(request, this.configuration.getKey(), signType));
		} else {
			// testUrl and sign read the same test flag, so the sandbox URL and sandbox key always
			// switch together on this path.
			url = testUrl(url);
			request.setSign(sign(request, signType));
		}

		try {
			String xml = this.executor.doRequest(url, request);
			Map<String, Object> map = xmlToMap(xml);

			// Order query replies carry coupons as numbered flat fields; they are gathered into a
			// list under couponData so BeanUtils can set a list property that no single element
			// supplies. For coupon_count "2", coupon_id_0, coupon_fee_0, coupon_type_0 and their
			// _1 counterparts become two entries, and a missing numbered field leaves that
			// property null.
			if (OrderqueryResp.class.equals(clz)) {
				String couponCount = (String) (map.get("coupon_count"));
				if (StringUtils.isNotBlank(couponCount)) {
					List<CouponData> couponDataList = new ArrayList<CouponData>();
					Integer realCouponCount = Integer.parseInt(couponCount);
					for (int i = 0; i < realCouponCount; i++) {
						CouponData couponData = new CouponData();
						couponData.setCouponId((String) map.get("coupon_id_" + i));
						couponData.setCouponFee((String) map.get("coupon_fee_" + i));
						couponData.setCouponType((String) map.get("coupon_type_" + i));
						couponDataList.add(couponData);
					}
					map.put("couponData", couponDataList);
				}
			}

			T t = clz.newInstance();

			// BeanUtils.populate copies each map entry to the bean property of the same name,
			// converting the string values; keys with no matching property are skipped.
			BeanUtils.populate(t, map);

			return t;
		} catch (UnrecoverableKeyException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (KeyManagementException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (NoSuchAlgorithmException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (KeyStoreException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (Exception e) {
			throw new WeixinApiProxyException(e.getMessage(), e);
		}
	}

	/**
	 * Parses strXML as UTF-8 and maps each direct child element of the root to its text content;
	 * nested elements contribute their concatenated text, attributes are dropped, and a repeated
	 * element name keeps the last value.
	 */
	public static Map<String, Object> xmlToMap(String strXML) throws Exception {
		try {
			Map<String, Object> data = new HashMap<String, Object>();
			DocumentBuilder documentBuilder = WXPayXmlUtil.newDocumentBuilder();
			InputStream stream = new ByteArrayInputStream(strXML.getBytes("UTF-8"));
			org.w3c.dom.Document doc = documentBuilder.parse(stream);
			// Normalizing merges adjacent text nodes, so each element yields one unbroken string.
			doc.getDocumentElement().normalize();
			NodeList nodeList = doc.getDocumentElement().getChildNodes();
			for (int idx = 0; idx < nodeList.getLength(); ++idx) {
				Node node = nodeList.item(idx);
				// The type check skips the whitespace text nodes between elements.
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					org.w3c.dom.Element element = (org.w3c.dom.Element) node;
					data.put(element.getNodeName(), element.getTextContent());
				}
			}
			// Closing a byte-array stream releases nothing external, so any error here is ignored.
			try {
				stream.close();
			} catch (Exception ex) {
				// do nothing
			}
			return data;
		} catch (Exception ex) {
			throw ex;
		}

	}

	/**
	 * Every failure here, including a non-numeric coupon_refund_count, throws WeixinApiProxyException.
	 */
	public RefundResp refundPost(String url, RefundReq request, String signType) throws WeixinApiProxyException {
		request.setAppid(this.configuration.getAppId());
		request.setMch_id(this.configuration.getMchId());

		if (url.equals(GET_SIGN_KEY)) {
			request.setSign(Signature.sign(request, this.configuration.getKey(), signType));
		} else {
			url = testUrl(url);
			request.setSign(sign(request, signType));
		}

		try {
			String xml = this.executor.doRequest(url, request);

			// The refund reply is mapped field by field rather than through BeanUtils so the
			// numbered coupon fields can be regrouped.
			return this.initRefundResp(xml);
		} catch (Exception e) {
			throw new WeixinApiProxyException(e.getMessage(), e);
		}
	}

	/**
	 * Copies each known top-level field by name; an absent element leaves its property null.
	 */
	private RefundResp initRefundResp(String xml) throws ParserConfigurationException, IOException, SAXException {
		RefundResp resp = new RefundResp();
		Map<String, Object> map = WeixinApiProxy.getMapFromXML(xml);

		resp.setReturn_code((String) (map.get("return_code")));
		resp.setReturn_msg((String) (map.get("return_msg")));
		resp.setResult_code((String) (map.get("result_code")));
		resp.setErr_code((String) (map.get("err_code")));
		resp.setErr_code_des((String) (map.get("err_code_des")));
		resp.setAppid((String) (map.get("appid")));
		resp.setMch_id((String) (map.get("mch_id")));
		resp.setSub_appid((String) (map.get("sub_appid")));
		resp.setSub_mch_id((String) (map.get("sub_mch_id")));
		resp.setNonce_str((String) (map.get("nonce_str")));
		resp.setSign((String) (map.get("sign")));
		resp.setTransaction_id((String) (map.get("transaction_id")));
		resp.setOut_trade_no((String) (map.get("out_trade_no")));
		resp.setOut_refund_no((String) (map.get("out_refund_no")));
		resp.setRefund_id((String) (map.get("refund_id")));
		resp.setRefund_fee((String) (map.get("refund_fee")));
		resp.setSettlement_refund_fee((String) (map.get("settlement_refund_fee")));
		resp.setTotal_fee((String) (map.get("total_fee")));
		resp.setSettlement_total_fee((String) (map.get("settlement_total_fee")));
		resp.setFee_type((String) (map.get("fee_type")));
		resp.setCash_fee((String) (map.get("cash_fee")));
		resp.setCash_refund_fee((String) (map.get("cash_refund_fee")));
		resp.setCoupon_refund_fee((String) (map.get("coupon_refund_fee")));
		resp.setCoupon_refund_count((String) (map.get("coupon_refund_count")));

		// The list is set even when empty, so the response never carries a null refund coupon list
		// from here.
		List<CouponData> couponRefundData = new ArrayList<CouponData>();
		String couponRefundCount = resp.getCoupon_refund_count();
		Util.log("couponRefundCount:" + couponRefundCount);
		// For coupon_refund_count "2", the keys coupon_refund_id_0, coupon_refund_fee_0,
		// coupon_type_0 and their _1 counterparts build two entries; absent keys become empty
		// strings through the default.
		if (!StringUtils.isBlank(couponRefundCount)) {
			int realCouponRefundCount = Integer.parseInt(couponRefundCount);
			for (int i = 0; i < realCouponRefundCount; i++) {
				CouponData couponData = new CouponData();
				couponData.setCouponId(Util.getStringFromMap(map, "coupon_refund_id_" + i, ""));
				couponData.setCouponFee(Util.getStringFromMap(map, "coupon_refund_fee_" + i, ""));
				couponData.setCouponType(Util.getStringFromMap(map, "coupon_type_" + i, ""));
				couponRefundData.add(couponData);
			}
		}

		resp.setRefundCouponDataList(couponRefundData);

		return resp;
	}

	/**
	 * refundCount is what the caller expects in total. A reply without result_code SUCCESS is
	 * returned as it is; a null refundCount throws inside the try and so returns null.
	 */
	public RefundQueryResp refundQueryPost(String url, RefundQueryReq request, String signType, Integer refundCount) {
		request.setAppid(this.configuration.getAppId());
		request.setMch_id(this.configuration.getMchId());

		if (url.equals(GET_SIGN_KEY)) {
			request.setSign(Signature.sign(request, this.configuration.getKey(), signType));
		} else {
			url = testUrl(url);
			request.setSign(sign(request, signType));
		}

		try {
			String xml = this.executor.doRequest(url, request);
			RefundQueryResp resp = this.initResp(xml);
			// Paging runs only after a successful first reply and when more than 10 refunds are
			// expected. With refundCount 25 the loop sends offsets "10" and "20", two extra
			// requests; with exactly 10 it sends none.
			if ("SUCCESS".equals(resp.getResult_code()) && refundCount > 10) {
				// fetch the remaining refunds in pages of 10
				for (Integer i = 10; i < refundCount; i = i + 10) {
					// The offset is part of the signed request content, so the sign is recomputed
					// before each resend; url is already the rewritten one from the first call.
					request.setOffset(i.toString());
					if (url.equals(GET_SIGN_KEY)) {
						request.setSign(Signature.sign(request, this.configuration.getKey(), signType));
					} else {
						request.setSign(sign(request, signType));
					}
					xml = this.executor.doRequest(url, request);
					// Passing i as the index makes this page's refunds be read from keys numbered
					// from i, such as out_refund_no_10 for offset 10.
					addResp(resp, xml, i);
				}
			}
			return resp;
		} catch (Exception e) {
			// Errors are printed and swallowed, so callers get null rather than an exception,
			// unlike refundPost.
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Merges one extra page into resp: its refund_count goes to addRefundCount, and its refunds,
	 * read from keys starting at index, are appended only if any were found.
	 */
	public void addResp(RefundQueryResp resp, String xml, Integer index) throws Exception {
		Map<String, Object> map = WeixinApiProxy.getMapFromXML(xml);
		resp.addRefundCount((String) (map.get("refund_count")));
		List<RefundData> refundDatas = this.getRefundOrderList(map, index);
		if (refundDatas.size() > 0) {
			resp.addRefundData(refundDatas);
		}
	}

	/**
	 * Builds the first page: top-level fields are copied by name and refunds are read from index
	 * 0; refundData stays unset when the page lists none.
	 */
	public RefundQueryResp initResp(String xml) throws Exception {
		RefundQueryResp resp = new RefundQueryResp();
		Map<String, Object> map = WeixinApiProxy.getMapFromXML(xml);

		resp.setReturn_code((String) (map.get("return_code")));
		resp.setReturn_msg((String) (map.get("return_msg")));
		resp.setResult_code((String) (map.get("result_code")));
		resp.setErr_code((String) (map.get("err_code")));
		resp.setErr_code_des((String) (map.get("err_code_des")));
		resp.setAppid((String) (map.get("appid")));
		resp.setMch_id((String) (map.get("mch_id")));
		resp.setSub_appid((String) (map.get("sub_appid")));
		resp.setSub_mch_id((String) (map.get("sub_mch_id")));
		resp.setNonce_str((String) (map.get("nonce_str")));
		resp.setSign((String) (map.get("sign")));
		resp.setTransaction_id((String) (map.get("transaction_id")));
		resp.setOut_trade_no((String) (map.get("out_trade_no")));
		resp.setTotal_fee((String) (map.get("total_fee")));
		resp.setSettlement_total_fee((String) (map.get("settlement_total_fee")));
		resp.setFee_type((String) (map.get("fee_type")));
		resp.setCash_fee((String) (map.get("cash_fee")));
		resp.setRefund_count((String) (map.get("refund_count")));
		resp.setTotal_refund_count((String) (map.get("total_refund_count")));

		List<RefundData> refundDatas = this.getRefundOrderList(map, 0);
		if (refundDatas.size() > 0) {
			resp.setRefundData(refundDatas);
		}
		return resp;
	}

	/**
	 * Reads refund_count entries whose numbered keys start at index: with index 10 and
	 * refund_count "3" it reads suffixes _10, _11 and _12. A missing refund_count gives an empty
	 * list; a non-numeric one throws NumberFormatException.
	 */
	public List<RefundData> getRefundOrderList(Map<String, Object> map, Integer index)
			throws IOException, SAXException, ParserConfigurationException {

		List<RefundData> refundDataList = new ArrayList<RefundData>();

		String count = (String) map.get("refund_count");
		Util.log("count:" + count);
		if (count == null) {
			return refundDataList;
		}
		int realCount = Integer.parseInt(count);
		for (int i = index; i < realCount + index; i++) {
			RefundData refundData = new RefundData();
			refundData.setOut_refund_no(Util.getStringFromMap(map, "out_refund_no_" + i, ""));
			refundData.setRefund_id(Util.getStringFromMap(map, "refund_id_" + i, ""));
			refundData.setRefund_channel(Util.getStringFromMap(map, "refund_channel_" + i, ""));
			refundData.setRefund_fee(Util.getStringFromMap(map, "refund_fee_" + i, ""));
			refundData.setSettlement_refund_fee(Util.getStringFromMap(map, "settlement_refund_fee_" + i, ""));
			refundData.setCoupon_refund_fee(Util.getStringFromMap(map, "coupon_refund_fee_" + i, ""));
			refundData.setCoupon_refund_count(Util.getStringFromMap(map, "coupon_refund_count_" + i, ""));
			refundData.setRefund_status(Util.getStringFromMap(map, "refund_status_" + i, ""));
			refundData.setRefund_account(Util.getStringFromMap(map, "refund_account_" + i, ""));
			refundData.setRefund_recv_accout(Util.getStringFromMap(map, "refund_recv_accout_" + i, ""));
			refundData.setRefund_success_time(Util.getStringFromMap(map, "refund_success_time_" + i, ""));

			List<CouponData> couponRefundData = new ArrayList<CouponData>();
			// Each refund's coupons use two-part suffixes: refund i, coupon j reads
			// coupon_refund_id_i_j, so refund 1's first coupon is coupon_refund_id_1_0; a blank
			// count gives an empty list.
			String couponRefundCount = Util.getStringFromMap(map, "coupon_refund_count_" + i, "");
			Util.log("couponRefundCount:" + couponRefundCount);
			if (!StringUtils.isBlank(couponRefundCount)) {
				int realCouponRefundCount = Integer.parseInt(couponRefundCount);
				for (int j = 0; j < realCouponRefundCount; j++) {
					CouponData couponData = new CouponData();
					couponData.setCouponId(Util.getStringFromMap(map, "coupon_refund_id_" + i + "_" + j, ""));
					couponData.setCouponFee(Util.getStringFromMap(map, "coupon_refund_fee_" + i + "_" + j, ""));
					couponData.setCouponType(Util.getStringFromMap(map, "coupon_type_" + i + "_" + j, ""));
					couponRefundData.add(couponData);
				}
			}

			refundData.setCouponRefundData(couponRefundData);
			refundDataList.add(refundData);
		}

		return refundDataList;
	}

	/**
	 * Flattens like xmlToMap but starts from the document's first child and skips text
	 * normalization; only element children are kept, and later duplicate names overwrite earlier
	 * ones.
	 */
	public static Map<String, Object> getMapFromXML(String xmlString)
			throws ParserConfigurationException, IOException, SAXException {
		// refuse DTDs and external entities in response bodies
		DocumentBuilder builder = WXPayXmlUtil.newDocumentBuilder();
		InputStream is = Util.getStringStream(xmlString);
		Document document = builder.parse(is);

		NodeList allNodes = document.getFirstChild().getChildNodes();
		Node node;
		Map<String, Object> map = new HashMap<String, Object>();
		int i = 0;
		while (i < allNodes.getLength()) {
			node = allNodes.item(i);
			if (node instanceof Element) {
				map.put(node.getNodeName(), node.getTextContent());
			}
			i++;
		}
		return map;
	}

	/**
	 * Bill download overload: it always signs with sign() and rewrites the URL in test mode, with
	 * no sign-key exception; the reply may be XML, raw GZIP content or comma-separated text.
	 */
	public DownloadbillResp post(String url, DownloadbillReq request, String signType) throws WeixinApiProxyException {
		request.setAppid(this.configuration.getAppId());
		request.setMch_id(this.configuration.getMchId());

		request.setSign(sign(request, signType));

		// Rewriting after signing is harmless because the sign is computed from the request fields
		// alone, not the URL.
		url = this.testUrl(url);

		DownloadbillResp resp = new DownloadbillResp();

		try {

			List<Downloadbill> list = new ArrayList<Downloadbill>();

			String xml = this.executor.doRequest(url, request);

			// A null or empty body returns a response with no list set.
			if (xml != null && !"".equals(xml)) {
				// A body starting with "<" has its return fields copied from the XML; the tar_type
				// handling below still runs afterwards.
				if (xml.indexOf("<") == 0) {
					Map<String, Object> map = WeixinApiProxy.getMapFromXML(xml);
					resp.setReturn_code((String) (map.get("return_code")));
					resp.setReturn_msg((String) (map.get("return_msg")));
					resp.setError_code((String) (map.get("error_code")));
				}
				// With tar_type GZIP the raw body is stored as is and an empty list is set.
				if ("GZIP".equals(request.getTar_type())) {
					resp.setData(xml);
				} else {
					// Lines are split on CRLF; index 0 is skipped as the header and the last two
					// lines are left out, so a 5-line body yields rows 1 and 2. Each row loses its
					// backquotes and is split on commas into 26 fields, s[0] to s[25]; a row with
					// fewer fields throws ArrayIndexOutOfBoundsException, which passes through
					// uncaught.
					String strs[] = xml.split("\r\n");
					for (int i = 1; i < strs.length - 2; i++) {
						Downloadbill downloadbill = new Downloadbill();
						String str = strs[i];
						logger.info("str:" + str);
						str = str.replace("`", "");
						String[] s = str.split(",");
						downloadbill.setTime_end(s[0]);
						downloadbill.setAppid(s[1]);
						downloadbill.setMch_id(s[2]);
						downloadbill.setSub_mch_id(s[3]);
						downloadbill.setDevice_info(s[4]);
						downloadbill.setTransaction_id(s[5]);
						downloadbill.setOut_trade_no(s[6]);
						downloadbill.setOpenid(s[7]);
						downloadbill.setTrade_type(s[8]);
						downloadbill.setTrade_state(s[9]);
						downloadbill.setBank_type(s[10]);
						downloadbill.setFee_type(s[11]);
						downloadbill.setSettlement_fee(s[12]);
						downloadbill.setCoupon_fee(s[13]);
						downloadbill.setRefund_id(s[14]);
						downloadbill.setOut_refund_no(s[15]);
						downloadbill.setRefund_fee(s[16]);
						downloadbill.setRefund_coupon_fee(s[17]);
						downloadbill.setRefund_type(s[18]);
						downloadbill.setRefund_state(s[19]);
						downloadbill.setBody(s[20]);
						downloadbill.setAttach(s[21]);
						downloadbill.setPoundage(s[22]);
						downloadbill.setRata(s[23]);

						downloadbill.setOrder_fee(s[24]);
						downloadbill.setApply_refund_fee(s[25]);
						list.add(downloadbill);
					}
				}
				resp.setList(list);
			}
			return resp;
		} catch (UnrecoverableKeyException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (KeyManagementException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (NoSuchAlgorithmException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (KeyStoreException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (IOException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (SAXException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		} catch (ParserConfigurationException e) {
			throw new WeixinApiProxyException(e.getMessage(), e.getCause());
		}
	}

	/**
	 * Test mode signs with the configured sandbox sign key, otherwise with the merchant key.
	 */
	private String sign(Object o, String signType) {
		if (configuration.isTest()) {
			return Signature.sign(o, this.configuration.getSandboxSignkey(), signType);
		}
		return Signature.sign(o, this.configuration.getKey(), signType);
	}

	/**
	 * String.replace rewrites every occurrence of "com", so host.com/pay/refund becomes
	 * host.com/sandboxnew/pay/refund, and any other "com" in the URL changes too.
	 */
	private String testUrl(String url) {
		if (configuration.isTest()) {
			url = url.replace("com", "com/sandboxnew");
		}
		return url;
	}

}

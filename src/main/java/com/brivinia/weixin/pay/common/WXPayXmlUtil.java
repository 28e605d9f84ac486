/*
 * Hands out a fresh DOM builder configured to reject XML that declares a doctype.
 */
package com.brivinia.weixin.pay.common;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class WXPayXmlUtil {

	/**
	 * A builder that refuses DTDs and external entities, for xmlToMap and getMapFromXML.
	 */
	public static DocumentBuilder newDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Any input with a DOCTYPE then fails to parse, which also stops entity declarations; a
		// parser without this feature makes setFeature throw.
		factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		factory.setXIncludeAware(false);
		factory.setExpandEntityReferences(false);
		return factory.newDocumentBuilder();
	}
}

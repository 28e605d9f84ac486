/*
 * Declares a class with no fields, methods or supertype beyond Object.
 */
package com.brivinia.weixin.pay.common;

public class IdleConnectionMonitorThread  {

}

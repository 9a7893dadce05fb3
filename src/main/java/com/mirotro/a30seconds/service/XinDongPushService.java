/*
 * Subclasses the push SDK's PushService without adding or overriding anything.
 */
package com.mirotro.a30seconds.service;

import com.igexin.sdk.PushService;

public class XinDongPushService extends PushService {
}

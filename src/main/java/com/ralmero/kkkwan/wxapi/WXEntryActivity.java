/*
 * Reuses the KKK SDK's WeChat entry activity unchanged under this package's wxapi name.
 */
package com.ralmero.kkkwan.wxapi;

import cn.kkk.gamesdk.channel.impl.k3.wxapi.KKKWXEntryActivity;

public class WXEntryActivity extends KKKWXEntryActivity {}

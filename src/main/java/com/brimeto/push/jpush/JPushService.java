package com.brimeto.push.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 继承cn.jpush.android.service.JCommonService，表示绑定到JCommonService.
 */
public class JPushService extends JCommonService{}

package com.mcxtzhang.indexlib.bean.om;

/***
 * 【云盘查询分享人信息】
 */
public class CloudSpaceShareBean {
}

package com.mcxtzhang.indexlib.bean.om;

/**
 * 通讯录分组中的一个联系人(AddressBookBean.data 的元素)
 */
public class AddressChildBean {
}

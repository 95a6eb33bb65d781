/*
 * Plain value pair of a saved account and its password. The empty constructor leaves both null,
 * and with no setters neither changes afterwards.
 */
package com.mcxtzhang.indexlib.bean.om;

/**
 * 保存的登录账号和密码(记住密码)。
 */
public class LoginInfoBean {
    private String account;
    private String password;

    public LoginInfoBean() {
    }

    public LoginInfoBean(String account, String password) {
        this.account = account;
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}

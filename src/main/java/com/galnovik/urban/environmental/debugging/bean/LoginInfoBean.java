/*
 * Snapshot of the login form: the constructor sets all five fields and no setters exist, so a
 * changed choice needs a new instance.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * What the debug login screen remembers between starts, kept by UserUtils as JSON.
 */
public class LoginInfoBean {
    /**
     * True when password login was the chosen mode.
     */
    private boolean passwordLoginModel;
    private String account;
    private String password;
    private String roleName;
    private String rolePosition;

    /**
     * Arguments go straight into the fields in the order given; nothing is checked, so a null
     * account or password is stored as is.
     */
    public LoginInfoBean(boolean passwordLoginModel, String account, String password, String roleName, String rolePosition) {
        this.passwordLoginModel = passwordLoginModel;
        this.account = account;
        this.password = password;
        this.roleName = roleName;
        this.rolePosition = rolePosition;
    }

    public boolean isPasswordLoginModel() {
        return passwordLoginModel;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getRoleName() {
        return roleName;
    }
}

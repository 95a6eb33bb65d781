/*
 * Holds one message's details. Id, content, project, number and mess_time match
 * MessageNotificationBean; code, price name, bank, time, accounts, type, num, name and price time
 * are added. Each setter stores its value and returns this, so a detail can be filled in one
 * chain. No setter validates anything, so every field is simply the string given, or null if never
 * set.
 */
package com.galnovik.urban.environmental.protection.bean;

public class MessageDetailsBean {

    private String id;
    private String content;
    private String project;
    private String number;
    private String mess_time;
    private String code;
    private String name_price;
    private String bank;
    /**
     * time and mess_time are separate fields, and setting one leaves the other untouched.
     */
    private String time;
    private String accounts;
    private String type;
    /**
     * num is distinct from number, and name from name_price. Each pair holds two independent
     * values.
     */
    private String num;
    private String name;
    private String price_time;

    public String getId() {
        return id;
    }

    /**
     * The setters do not depend on one another, so chain order does not matter and the last call
     * for a field wins: setNum("1").setNum("2") leaves "2".
     */
    public MessageDetailsBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getContent() {
        return content;
    }

    public MessageDetailsBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getProject() {
        return project;
    }

    public MessageDetailsBean setProject(String project) {
        this.project = project;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public MessageDetailsBean setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getMess_time() {
        return mess_time;
    }

    public MessageDetailsBean setMess_time(String mess_time) {
        this.mess_time = mess_time;
        return this;
    }

    public String getCode() {
        return code;
    }

    public MessageDetailsBean setCode(String code) {
        this.code = code;
        return this;
    }

    public String getName_price() {
        return name_price;
    }

    public MessageDetailsBean setName_price(String name_price) {
        this.name_price = name_price;
        return this;
    }

    public String getBank() {
        return bank;
    }

    public MessageDetailsBean setBank(String bank) {
        this.bank = bank;
        return this;
    }

    public String getTime() {
        return time;
    }

    public MessageDetailsBean setTime(String time) {
        this.time = time;
        return this;
    }

    public String getAccounts() {
        return accounts;
    }

    public MessageDetailsBean setAccounts(String accounts) {
        this.accounts = accounts;
        return this;
    }

    public String getType() {
        return type;
    }

    public MessageDetailsBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getNum() {
        return num;
    }

    public MessageDetailsBean setNum(String num) {
        this.num = num;
        return this;
    }

    public String getName() {
        return name;
    }

    public MessageDetailsBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getPrice_time() {
        return price_time;
    }

    /**
     * Returning this lets a chain end here and still yield the same instance, e.g. new
     * MessageDetailsBean().setId("1").setPrice_time(t).
     */
    public MessageDetailsBean setPrice_time(String price_time) {
        this.price_time = price_time;
        return this;
    }
}

/*
 * Contact entry built on BaseIndexPinyinBean that holds ids, display fields and a selection flag;
 * getTarget exposes the contact's name to the base class as its target.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class ContactListBean extends BaseIndexPinyinBean {
    /**
     * Starts false for every constructor; only setSelected changes it.
     */
    private boolean isSelected;
    private String name;
    private String id;
    private String imAccid;
    private String avatar;
    private String letter;
    private String iipiUserId;
    private String deptName;
    private String postNames;
    private String phone;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ContactListBean() {
    }

    /**
     * Arguments run id then name, the reverse of the field order, so swapping them still compiles
     * but stores each value in the other's slot.
     */
    public ContactListBean(String id, String name, String imAccid, String avatar, String letter, String iipiUserId,String deptName, String postNames,String phone) {
        this.id = id;
        this.name = name;
        this.imAccid = imAccid;
        this.avatar = avatar;
        this.letter = letter;
        this.iipiUserId = iipiUserId;
        this.deptName = deptName;
        this.postNames = postNames;
        this.phone = phone;
    }

    /**
     * Same as the nine-argument constructor but leaves deptName, postNames and phone null.
     */
    public ContactListBean(String id, String name, String imAccid, String avatar, String letter, String iipiUserId) {
        this.id = id;
        this.name = name;
        this.imAccid = imAccid;
        this.avatar = avatar;
        this.letter = letter;
        this.iipiUserId = iipiUserId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns name as stored, so it is null when the bean was built without a name, and setName
     * changes the target.
     */
    @Override
    public String getTarget() {
        return name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImAccid() {
        return imAccid;
    }

    /**
     * The parameter named accid is stored in imAccid.
     */
    public void setImAccid(String accid) {
        this.imAccid = accid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLetter() {
        return letter;
    }

    /**
     * letter is set independently and is not derived from name anywhere in this class.
     */
    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getIipiUserId() {
        return iipiUserId;
    }

    public void setIipiUserId(String iipiUserId) {
        this.iipiUserId = iipiUserId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPostNames() {
        return postNames;
    }

    public void setPostNames(String postNames) {
        this.postNames = postNames;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

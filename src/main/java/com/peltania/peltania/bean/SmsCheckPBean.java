package com.peltania.peltania.bean;

import java.io.Serializable;

/**
 * 校验短信验证码的参数
 */
public class SmsCheckPBean implements Serializable {

    private String phone;
    private String vcode;
    private int comeFrom;

    public SmsCheckPBean(String phone, String vcode) {
        this.phone = phone;
        this.vcode = vcode;
        this.comeFrom = 20;
    }

    public String getPhone() {
        return phone;
    }

    public String getVcode() {
        return vcode;
    }

    public int getComeFrom() {
        return comeFrom;
    }
}

package com.dorrivik.yqb.bean;

import java.io.Serializable;

/**
 * Envelope of every server reply: result "0" means success, resultNote is the server's message.
 */
public class BaseBean implements Serializable {
    public String result;
    public String resultNote;

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }
}

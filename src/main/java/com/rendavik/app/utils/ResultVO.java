package com.rendavik.app.utils;

/**
 * Outcome of a synchronous JSON call: the HTTP status code (-1 when no answer came) and the
 * answer body as text (the error message when no answer came).
 */
public class ResultVO {

    private int status;
    private String result;

    /**
     * Status -1 means no reply came; result then holds the error text, not a body.
     */
    public ResultVO(int status, String result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }
}

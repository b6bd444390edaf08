package com.zensalio.api.model;

/**
 * Reply of delete and deletecomment. total is the comment count left after a comment is deleted.
 */
public class DeleteJson {

    public int code;
    public String message;
    public int total;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getTotal() {
        return total;
    }

    public boolean isDeleteSuccess() {
        return code == 0;
    }
}

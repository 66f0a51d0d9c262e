package com.zaltabex.module_user.listener;

/** Runs after a successful login. */
public interface UploadCallback {
    void upload();
}

package com.zaltabex.libbasecoreui.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;

/** Outcome of a FileDownloadManager download. */
public interface DownloaderListener {
    /** Percent done, 0 to 100. */
    void onProgress(int progress);

    void onCompleted(BaseDownloadTask task);

    /**
     * msg is the error's message and may be null.
     */
    void onError(String msg);
}

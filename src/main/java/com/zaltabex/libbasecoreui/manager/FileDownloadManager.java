/*
 * Starts one FileDownloader download to a given file path and passes its progress, completion and
 * error to a DownloaderListener. The call returns at once, and the listener hears the outcome
 * later.
 */
package com.zaltabex.libbasecoreui.manager;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zaltabex.libbasecoreui.listener.DownloaderListener;

public class FileDownloadManager {
    /** Downloads url to the file path with FileDownloader (set up by BaiZaoYinModuleInitUtil). */
    public static void downloadFile(String url, String path, DownloaderListener listener) {
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Multiplies in long before dividing so the product can't overflow int. For
                // example, 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50. A
                // total of 0 or less reports 0.
                listener.onProgress(totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                listener.onCompleted(task);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Only the message is passed on, and a Throwable's message may be null.
                listener.onError(e.getMessage());
            }
        }).start();
    }
}

/*
 * Runs the in-app update flow, from version check to install. checkAppUpdate compares the server's
 * version code with the installed one. If the server is newer, requestStoragePermission leads to
 * showUpdateDialog, whose confirm button starts downloadApk. The download runnable streams the
 * package to a temp file and reports through mHandler, which updates the progress views, shows
 * errors, and after success calls requestPermission, then installApk. installApk opens the
 * installer only if the package name and signatures match the installed app. One static instance
 * keeps the current Activity, the URL and the progress fields shared by the download thread and
 * the handler. Denying a required permission finishes the Activity.
 */
package com.fenvoza.railway.app.module.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.dialogs.DialogUtils;
import com.fenvoza.railway.app.common.dialogs.OnDialogClickListener;
import com.fenvoza.railway.app.model.api.RequestUtils;
import com.fenvoza.railway.app.model.entity.AppVersionBean;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

public class UpdateManager {
    /**
     * Message codes the download thread sends to mHandler; each one matches one case in
     * handleMessage.
     */
    private static final int DOWN_NOSDCARD = 0;
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_URL_ERROR = 3;

    /**
     * Stops the download loop once true. It is checked after each written chunk, set true when
     * DOWN_OVER is handled, and reset to false by getUpdateManager.
     */
    private boolean interceptFlag;

    private Activity mContext;
    /**
     * Shared single instance; its Activity is replaced on every getUpdateManager call.
     */
    private static UpdateManager updateManager;

    private String updateMsg = "";
    private String apkUrl = "";

    private String savePath = "";
    private String apkFilePath = "";
    private String tmpFilePath = "";
    private String apkFileSize;
    private String tmpFileSize;

    /**
     * Written by the download thread and read by mHandler when DOWN_UPDATE arrives.
     */
    private int progress;
    private Thread downLoadThread;
    private ProgressDialog mProgressDialog;
    private Dialog downloadDialog;

    private TextView mProgressText;
    private ProgressBar mProgress;
    private LinearLayout linButton;
    private LinearLayout linProgress;
    private AppVersionBean mUpdate;

    private UpdateManager(Activity context) {
        this.mContext = context;
    }

    /**
     * Creates the instance on first use. Every call then points it at the given Activity and
     * clears interceptFlag, so a later download loop is not stopped at once.
     */
    public static UpdateManager getUpdateManager(Activity context) {
        if (updateManager == null) {
            updateManager = new UpdateManager(context);
        }
        updateManager.mContext = context;
        updateManager.interceptFlag = false;
        return updateManager;
    }

    /**
     * isShowMsg controls the loading dialog and the "already latest" message. Request failures
     * show their message whatever its value.
     */
    public void checkAppUpdate(final boolean isShowMsg) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (isShowMsg) {
            showLoadingDialog("\u6b63\u5728\u68c0\u6d4b\uff0c\u8bf7\u7a0d\u540e...");
        }
        RequestUtils.init().getAppVersionData(new BaseObserver<AppVersionBean>() {
            @Override
            protected void onHandleSuccess(AppVersionBean data) {
                dismissLoadingDialog();
                if (mContext == null || mContext.isFinishing()) {
                    return;
                }
                // A version code that does not parse leaves 0. For example, "abc" gives 0, which
                // is never above the installed code, so no update is offered. An installed 12
                // against "13" continues to the permission request.
                int serverVersion = 0;
                try {
                    serverVersion = Integer.parseInt(data.getApkVerCode());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (getCurrentVersionCode() < serverVersion) {
                    requestStoragePermission(data);
                } else if (isShowMsg) {
                    showDialog("\u60a8\u5f53\u524d\u5df2\u7ecf\u662f\u6700\u65b0\u7248\u672c");
                }
            }

            @Override
            protected void onHandleFail(int code, String msg, String url) {
                dismissLoadingDialog();
                showDialog(msg);
            }

            @Override
            protected void onHandleError(String errorMsg) {
                dismissLoadingDialog();
                showDialog(errorMsg);
            }
        });
    }

    /**
     * 显示加载对话框
     *
     * @param msg
     */
    private void showLoadingDialog(String msg) {
        // Reuses one non-cancelable ProgressDialog across calls and only changes its message. An
        // empty msg falls back to the default text.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            mProgressDialog.setCancelable(false);
        }
        if (TextUtils.isEmpty(msg)) {
            mProgressDialog.setMessage("\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u5019...");
        } else {
            mProgressDialog.setMessage(msg);
        }

        // show() throws BadTokenException if the Activity's window is gone. That case is ignored
        // so the check can go on without the dialog.
        try {
            mProgressDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // do nothing
        }
    }

    /**
     * 关闭加载对话框
     */
    private void dismissLoadingDialog() {
        // Safe to call when no loading dialog was ever created. Any dismiss error is logged and
        // ignored.
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前版本Code
     *
     * @return int
     */
    private int getCurrentVersionCode() {
        // Returns 0 if the package lookup fails, so any server code above 0 then counts as newer.
        int versionCode = 0;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        return versionCode;
    }

    /**
     * 显示对话框
     *
     * @param updateBean
     */
    private void showUpdateDialog(AppVersionBean updateBean) {
        // Also stores the bean and its download URL, which the download runnable reads later from
        // this shared instance.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        if (updateBean == null) {
            return;
        }
        mUpdate = updateBean;
        apkUrl = updateBean.getApkDownloadUrl();
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_dialog_update, null);

        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);

        TextView tvMessage = (TextView) contentView.findViewById(R.id.tv_dialog_message);

        TextView btnSure = (TextView) contentView.findViewById(R.id.btn_dialog_sure);

        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_dialog_cancel);

        // The progress row, bar and text are kept in fields so mHandler can update or reset them
        // after this method returns.
        linProgress = (LinearLayout) contentView.findViewById(R.id.lin_dialog_progress);

        linButton = (LinearLayout) contentView.findViewById(R.id.lin_dialog_button);

        linButton.setVisibility(View.VISIBLE);
        linProgress.setVisibility(View.GONE);
        mProgress = (ProgressBar) contentView.findViewById(R.id.update_progress);

        mProgressText = (TextView) contentView.findViewById(R.id.update_progress_text);
        // The cancel button is hidden. Together with the non-cancelable dialog below, this means
        // the dialog closes only through mHandler's error cases.
        btnCancel.setVisibility(View.INVISIBLE);

        tvTitle.setText("\u53d1\u73b0\u65b0\u7248\u672c");
        tvMessage.setText(updateBean.getUpdateLog() + "\n\u7248\u672c\u53f7\uff1a" + updateBean.getApkVersion());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
        // Confirming swaps the button row for the progress row and starts the download thread.
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                linButton.setVisibility(View.GONE);
                linProgress.setVisibility(View.VISIBLE);
                downloadApk();
            }
        });
        builder.setView(contentView);
        downloadDialog = builder.create();
        // Neither an outside touch nor the back key closes the dialog.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        try {
            downloadDialog.show();
        } catch (WindowManager.BadTokenException e) {
            // do nothing
        }
    }

    /**
     * The listener is empty; the dialog's only button just closes it.
     */
    private void showDialog(String msg) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        DialogUtils.showOneButtonDialog(mContext, "\u63d0\u793a", msg, "\u77e5\u9053\u4e86", new OnDialogClickListener() {
            @Override
            public void onDialogClick(int buttonIndex) {

            }
        });
    }

    /**
     * 下载apk
     */
    private void downloadApk() {
        // Each call starts a new thread on the same runnable and shared fields.
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * Downloads apkUrl into a temp file named after the version and renames it to the fixed
     * package path when the stream ends. It sends DOWN_UPDATE after each chunk and sends DOWN_OVER
     * only if the rename succeeds. A missing storage mount or URL sends an error code, and any I/O
     * exception sends DOWN_URL_ERROR.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            FileOutputStream fos = null;
            InputStream is = null;
            HttpURLConnection conn = null;
            try {

                /**
                 * 缓存文件命名
                 */
                String tmpName = "railway" + mUpdate.getApkVersion() + ".tmp";
                // Cleared first, so its being unset after the storage check below means no mounted
                // storage.
                apkFilePath = "";

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/railway/update/";//apk的保存路径

                    // 判断保存路径文件夹是否存在
                    File files = new File(savePath);
                    if (!files.exists()) {
                        files.mkdirs();
                    }
                    apkFilePath = savePath + "railway_android.apk";

                    /**
                     * 缓存文件
                     */
                    tmpFilePath = savePath + tmpName;
                }

                // 没有挂载SD卡，无法下载文件
                if (TextUtils.isEmpty(apkFilePath)) {
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                    return;
                }

                if (TextUtils.isEmpty(apkUrl)) {
                    mHandler.sendEmptyMessage(DOWN_URL_ERROR);
                    return;
                }

                File ApkFile = new File(apkFilePath);

                File tmpFile = new File(tmpFilePath);
                fos = new FileOutputStream(tmpFile);

                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the server sends no length. The total size and
                // percentage are then left unset.
                int length = conn.getContentLength();

                is = conn.getInputStream();

                DecimalFormat df = new DecimalFormat("0.00");
                // For example, 5242880 bytes / 1024 / 1024 gives "5.00MB". With no length the
                // value is null, and only the bytes received are shown.
                apkFileSize = length > 0 ? df.format((float) length / 1024 / 1024) + "MB" : null;

                int count = 0;
                byte buf[] = new byte[1024];

                // The loop always sends one update before checking for the end of the stream, so
                // the last update reports the full count.
                do {
                    int numread = is.read(buf);
                    if (numread > 0) count += numread;

                    tmpFileSize = df.format((float) count / 1024 / 1024) + "MB";

                    // 计算进度条的当前位置
                    if (length > 0) {
                        // For example, 1572864 of 6291456 bytes gives (0.25 × 100) = 25. Without a
                        // known length, progress keeps its earlier value.
                        progress = (int) (((float) count / length) * 100);
                    }
                    // 更新进度条
                    mHandler.sendEmptyMessage(DOWN_UPDATE);

                    // InputStream.read returns -1 only at the end of the stream (it blocks rather
                    // than return 0 for a non-empty buffer), so this branch marks a completed
                    // download.
                    if (numread <= 0) {
                        // 下载完成通知安装
                        if (tmpFile.renameTo(ApkFile)) {
                            mHandler.sendEmptyMessage(DOWN_OVER);
                        }
                        break;
                    }

                    fos.write(buf, 0, numread);

                } while (!interceptFlag);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_URL_ERROR);
            } catch (IOException e) {
                e.printStackTrace();
                mHandler.sendEmptyMessage(DOWN_URL_ERROR);
            } finally {
                // The streams and connection are released on every exit path, including the early
                // returns above.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Closes a stream if present, logging a close failure instead of throwing it.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that constructs the
     * UpdateManager. The download thread reaches the views only through these messages.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE: {
                    if (mProgress != null) {
                        mProgress.setProgress(progress);
                    }
                    if (mProgressText != null) {
                        // For example, this gives "1.50MB/5.00MB", or just "1.50MB" when the
                        // server sent no length.
                        String progressText = apkFileSize == null ? tmpFileSize : tmpFileSize + "/" + apkFileSize;
                        mProgressText.setText(progressText);
                    }
                    break;
                }
                case DOWN_OVER: {
                    // Setting the flag first keeps any further loop pass from running before the
                    // install permission check starts.
                    interceptFlag = true;
                    requestPermission();
                    break;
                }
                // Closes the update dialog and puts the button row back before showing the storage
                // toast.
                case DOWN_NOSDCARD: {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    if (linButton != null && linProgress != null) {
                        linButton.setVisibility(View.VISIBLE);
                        linProgress.setVisibility(View.GONE);
                    }
                    Toast.makeText(mContext, "\u65e0\u6cd5\u4e0b\u8f7d\u5b89\u88c5\u6587\u4ef6\uff0c\u8bf7\u68c0\u67e5SD\u5361\u662f\u5426\u6302\u8f7d", Toast.LENGTH_LONG).show();
                    break;
                }
                // Any download, URL or I/O failure lands here with the same reset as above.
                case DOWN_URL_ERROR: {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    if (linButton != null && linProgress != null) {
                        linButton.setVisibility(View.VISIBLE);
                        linProgress.setVisibility(View.GONE);
                    }
                    Toast.makeText(mContext, "\u4e0b\u8f7d\u8fc7\u7a0b\u4e2d\u51fa\u73b0\u4e86\u5f02\u5e38", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
    };


    /**
     * 安装前检测存储和安装权限
     */
    public void requestPermission() {
        // Asks for both package-install and storage permissions. Only when all are granted does it
        // call installApk; any refusal finishes the Activity.
        XXPermissions.with(mContext)
                // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .constantRequest()
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Some but not all permissions were granted: open the app's permission
                        // settings and close the Activity.
                        if (all) {
                            installApk();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_abort_some), Toast.LENGTH_SHORT).show();
                            // 设置权限
                            XXPermissions.gotoPermissionSettings(mContext);
                            mContext.finish();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means a permanent denial, so only the settings screen can grant
                        // it. Both branches end the Activity.
                        if (never) {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_abort), Toast.LENGTH_SHORT).show();
                            // 设置权限
                            XXPermissions.gotoPermissionSettings(mContext);
                            mContext.finish();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_fail), Toast.LENGTH_SHORT).show();
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * 申请存储权限
     */
    public void requestStoragePermission(AppVersionBean updateBean) {
        // Same handling as requestPermission, but asks only for storage and leads to the update
        // dialog on success.
        XXPermissions.with(mContext)
                .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            showUpdateDialog(updateBean);
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_abort_some), Toast.LENGTH_SHORT).show();
                            // 设置权限
                            XXPermissions.gotoPermissionSettings(mContext);
                            mContext.finish();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        if (never) {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_abort), Toast.LENGTH_SHORT).show();
                            // 设置权限
                            XXPermissions.gotoPermissionSettings(mContext);
                            mContext.finish();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.permissions_fail), Toast.LENGTH_SHORT).show();
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * 安装Apk
     */
    private void installApk() {
        // Stops if the file is missing. A package whose name or signature differs from the
        // installed app is deleted and not installed.
        if (mContext == null) {
            return;
        }
        File file = new File(apkFilePath);
        if (!file.exists()) {
            return;
        }
        if (!isSignedLikeInstalledApp(file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.fenvoza.railway.app.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + file.toString()), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 执行意图进行安装
        mContext.startActivity(intent);
    }

    /**
     * 校验安装包的包名和签名与当前应用一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        // Reads the downloaded archive's package name and signatures and compares them with those
        // of the running app.
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive with no signatures fails. Otherwise Arrays.equals requires the same
            // signatures in the same order as the installed package.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
            return false;
        }
    }

}

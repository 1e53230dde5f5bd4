/*
 * Robolectric tests of the update check that home runs on each resume. takeUpdate first mounts
 * storage and shows that a plain setup offers no update. It then gives the app and the download
 * path matching or differing package signatures and raises the server version. Pausing and
 * resuming home brings up the dialog, which takeUpdate confirms. update calls takeUpdate and waits
 * for the download to end, leaving the controller in the shared main field. The three tests check
 * the install intent for a matching signature, the deletion of a mismatched package, and the
 * dialog closing with a toast when the download fails.
 */
package com.fenvoza.railway.app.module.update;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J135: the update check on every home resume, the dialog, the download and the package check before installing. */
public class UpdateTest extends AppTest {

    /**
     * Must be the path the app downloads to, because the archive info and the expected content URI
     * are both tied to it.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "railway/update/railway_android.apk");

    private ActivityController<MainActivity> main;

    /**
     * Resumes home with a newer version on the server, takes the update and waits for the download's end. The
     * download parses as a package named and signed like the app when {@code signed} (a real build of it would).
     */
    private MainActivity update(boolean signed) {
        AlertDialog dialog = takeUpdate(signed);
        TextView progress = dialog.findViewById(R.id.update_progress_text);
        // 30 × 1024 = 30720 bytes, about 0.029 MB, shown as "0.03MB". The temporary file, named
        // after version 1.0.1, must be gone. Either an install activity was started or the package
        // was deleted.
        await(() -> "0.03MB/0.03MB".equals(progress.getText().toString()) && !new File(apk.getParent(), "railway1.0.1.tmp").exists()
                && (shadowOf(main.get()).peekNextStartedActivity() != null || !apk.exists()));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.update_progress)).getProgress());
        // The download ends without closing home.
        assertFalse(main.get().isFinishing());
        return main.get();
    }

    /** Resumes home with a newer version on the server and confirms the update dialog, which it returns. */
    private AlertDialog takeUpdate(boolean signed) {
        // Reports external storage as mounted so that the download has a place to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The server still has its seed version, so setup alone shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo app = shadowOf(pm).getInternalMutablePackageInfo("com.fenvoza.railway.app");
        // Gives the installed app a signature for the downloaded package to be compared with.
        app.signatures = new Signature[]{new Signature("0a1b2c")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.packageName;
        archive.signatures = signed ? app.signatures : new Signature[]{new Signature("ffee")};
        // Makes Robolectric's package manager answer with this info when the app parses the file
        // at the apk path.
        shadowOf(pm).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
        // The version name 1.0.1 shows in the dialog message and in the temporary file name.
        server.data.version.apkVerCode = "2";
        server.data.version.apkVersion = "1.0.1";
        server.data.files.put("app.apk", new byte[30 * 1024]);
        // The first resume ran during setup, before the version was raised, so a second resume is
        // needed to run the check again.
        main.pause().resume();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("修复已知问题\n版本号：1.0.1", ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        // The cancel button is hidden, so this dialog can only be confirmed.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.btn_dialog_cancel).getVisibility());
        dialog.findViewById(R.id.btn_dialog_sure).performClick();
        return dialog;
    }

    @Test
    public void j135_newerVersionIsDownloadedAndHandedToTheInstaller() {
        Intent install = shadowOf(update(true)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI from the app's file provider, not as a file
        // path.
        assertEquals("content://com.fenvoza.railway.app.fileProvider/external/railway/update/railway_android.apk",
                install.getData().toString());
    }

    @Test
    public void j135_packageNotSignedLikeTheAppIsDeleted() {
        assertNull(shadowOf(update(false)).getNextStartedActivity());
        assertFalse(apk.exists());
    }

    @Test
    public void j135_failedDownloadPutsTheDialogAwayAndSaysSo() {
        // Port 1 on the loopback address has no listener, so the download fails at connection.
        server.data.version.apkDownloadUrl = "http://127.0.0.1:1/app.apk";
        AlertDialog dialog = takeUpdate(true);
        await(() -> !dialog.isShowing());
        assertEquals("下载过程中出现了异常", getTextOfLatestToast());
    }
}

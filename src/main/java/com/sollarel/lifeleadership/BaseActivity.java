/*
 * Supplies shared helpers for activities: two prebuilt spinner dialogs driven by messages posted
 * to updateHandler, toasts, a private shared-preferences store, a connectivity check, screen-size
 * and scale arithmetic, and Parse usage counters. Subclasses first build the dialogs with
 * buildProgressDialog or buildBufferingDialog, then post message codes so the dialog changes run
 * on the handler's thread. Errors chain two messages: ONLOAD_ERROR stores the text through
 * setCroutonStyle and queues ONSHOW_MSG, which shows it as a toast.
 */
package com.sollarel.lifeleadership;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.parse.ParseInstallation;

@SuppressLint("HandlerLeak")
public class BaseActivity extends Activity{

    /**
     * When this is false, logger writes nothing; the flag is static, so it applies to every
     * subclass at once.
     */
    private static boolean log_Enable = true;
    protected ProgressDialog mProgressDialog;
    protected ProgressDialog mBufferingDialog;
    public static SharedPreferences myPrefs;

    String crouton_message;
    String crouton_dialogstyle;

    public final int PROGRESS_DIALOG = 0;
    public final int BUFFERING_DIALOG = 1;
    /**
     * These are the message codes for updateHandler. Code 101, which changes the progress text,
     * has no named constant.
     */
    public static final int ONDIALOG_STARTED=13;
    public static final int ONDIALOG_COMPLETED=14;
    public static final int ONLOAD_COMPLETED=15;
    public static final int ONLOAD_STARTED=16;
    public static final int ONLOAD_ERROR=17;
    public static final int ONSHOW_MSG=18;


    /**
     * The handler is created with no looper argument while the activity is constructed, so
     * handleMessage runs on that thread's looper. Background work posts messages here to change
     * the dialogs.
     */
    public Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ONDIALOG_STARTED:
                    showDialog(PROGRESS_DIALOG);
                    break;
                case ONDIALOG_COMPLETED:
                    // Dismisses only while the dialog is showing, because dismissDialog throws for
                    // an id that was never shown.
                    if (getProcessDialogVisiblity())
                        dismissDialog(PROGRESS_DIALOG);
                    break;
                case ONLOAD_COMPLETED:
                    if (getBufferingDialogVisiblity())
                        dismissDialog(BUFFERING_DIALOG);
                    break;
                case ONLOAD_STARTED:
                    // Skips the call when the dialog is already showing, so repeated start
                    // messages do not show it twice.
                    if (!getBufferingDialogVisiblity())
                        showDialog(BUFFERING_DIALOG);
                    break;
                case ONLOAD_ERROR:
                    if (getBufferingDialogVisiblity())
                        dismissDialog(BUFFERING_DIALOG);

                    setCroutonStyle("Network Error.Please Check your internet connection.", "alert");
                    updateHandler.obtainMessage(ONSHOW_MSG).sendToTarget();
                    break;
                case ONSHOW_MSG:
                    showToast(crouton_message, "bottom");
                    break;
                case 101:
                    // msg.obj must be non-null. Its toString becomes the new text, which is
                    // applied only while the progress dialog is showing.
                    changeProgressMessage(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void logger(String key){
        if (log_Enable){
            Log.d(getClass().getSimpleName(), key);
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected. With no active
     * network it returns false.
     */
    public boolean isOnline(Context cxt) {
        ConnectivityManager cm = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Static, so callers without an activity instance can use it. It also replaces the shared
     * myPrefs handle, and commit writes synchronously before returning.
     */
    public static void putPreferenceStringValue(Context cxt,  String key, String value) {
        myPrefs = cxt.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();

        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }


    /**
     * Opens the same 'myPrefs' file lazily when no earlier call has set the static handle.
     */
    public String getPreferenceValue(String key, String defaultValue) {
        if (myPrefs == null)
            myPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

        return myPrefs.getString(key, defaultValue);
    }


    @Override
    public Dialog onCreateDialog(int id) {
        ProgressDialog currentDlg = null;
        switch (id) {
            case PROGRESS_DIALOG:
                currentDlg = mProgressDialog;
                break;
            case BUFFERING_DIALOG:
                currentDlg = mBufferingDialog;
                break;

        }

        return currentDlg;
    }


    public void changeProgressMessage(String message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
        }
    }



    public boolean getProcessDialogVisiblity() {
        if (mProgressDialog != null) {
            return mProgressDialog.isShowing();
        } else {
            return false;
        }
    }


    public void buildProgressDialog( int messageId) {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage(getText(messageId));
    }


    public void buildBufferingDialog(int messageId) {
        mBufferingDialog = new ProgressDialog(this);
        mBufferingDialog.setIndeterminate(true);
        mBufferingDialog.setCancelable(false);
        mBufferingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mBufferingDialog.setMessage(getText(messageId));
    }


    public boolean getBufferingDialogVisiblity() {
        if (mBufferingDialog != null) {
            return mBufferingDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Any pos other than 'bottom' or 'center' shows nothing.
     */
    public void showToast(String message, String pos){
        if (pos.equals("bottom")){
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }else if (pos.equals("center")){
            Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0,0);
            toast.show();
        }

    }

    public void setCroutonStyle(String message, String dialog_style){
        crouton_message = message;
        crouton_dialogstyle = dialog_style;
    }


    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws
     * Resources.NotFoundException.
     */
    public String getStringResourceByName(Context cxt, String aString){
        int resId = cxt.getResources().getIdentifier(aString, "string", getPackageName());
        return getString(resId);
    }


    /**
     * Returns the screen diagonal in inches, dividing pixel counts by the physical dpi. For
     * example, 1080/480=2.25 and 1920/480=4 give sqrt(2.25 squared plus 4 squared), about 4.59.
     * Any error leaves the result at 0.
     */
    public double tabletSize(Context context) {

        double size = 0;
        try {
            // Compute screen size
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float screenWidth  = dm.widthPixels / dm.xdpi;
            float screenHeight = dm.heightPixels / dm.ydpi;
            size = Math.sqrt(Math.pow(screenWidth, 2) + Math.pow(screenHeight, 2));
        } catch(Throwable t) {
        }
        return size;

    }

    public static String getDeviceId(Context context){
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }


    /**
     * Increments the installation field named by usage and saves it through saveEventually, which
     * stores the change and sends it later if the device is offline.
     */
    public static void sendUsageActivity(String usage){
        ParseInstallation install = ParseInstallation.getCurrentInstallation();
        install.increment(usage);
        install.saveEventually();
    }



    /**
     * Returns the screen width as a truncated percentage of PIC_WIDTH. A 720-pixel screen with
     * PIC_WIDTH 480 gives 1.5, then 150. A PIC_WIDTH of 0 divides to infinity and yields
     * Integer.MAX_VALUE.
     */
    public int getScale(int PIC_WIDTH){
        Display display = ((WindowManager) getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        Double val = (double)width/(double)PIC_WIDTH;
        val = val * 100d;
        return val.intValue();
    }




    @Override
    protected void onDestroy() {
        // Clears every queued message, so no dialog or toast code runs on the destroyed activity.
        updateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



}

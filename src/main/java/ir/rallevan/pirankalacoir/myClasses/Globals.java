/*
 * Gathers static helpers that activities call directly: HTML conversion across API levels, a
 * Persian date picker that writes a zero-padded date string into a TextView, share and open-file
 * intents, status and navigation bar coloring, URL host extraction, a custom toast, input checks
 * and keyboard control. The only shared state is the static toast, which ShowMessage cancels and
 * replaces on each call, so a new message takes the place of the previous one. DownloadFileFromURL
 * copies a URL to a local path on a background thread and reports percentages through
 * publishProgress. openFile falls back to ShowMessage with the error style when no app can handle
 * the file.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ir.rallevan.pirankalacoir.R;
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog;
import ir.hamsaa.persiandatepicker.api.PersianPickerDate;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Globals {

    /**
     * Last toast shown by ShowMessage, kept so the next call can cancel it before showing its own;
     * package-private and shared by every caller.
     */
    static Toast toast;
    /**
     * Each label's position is the index its trailing comment marks, so reordering the entries
     * changes the label returned for a given index.
     */
    public static String[] itemTypes=new String[]{"لطفا نوع مدرک را انتخاب کنید",//0

            "کارت ملی",//1
            "شناسنامه",//2

            "جواز کسب",//3
            "تصویر چک",//4
            "گردش حساب",//5
            "نتیجه اعتبار سنجی"//6
    };

    /**
     * Parses an HTML string into styled text, using the flag-taking overload on Android N (API 24)
     * and later and the one-argument overload below that.
     */
    public static Spanned GetHtmlFromString(String htmlCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlCode, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(htmlCode);
        }
    }

    /**
     * Serializes styled text back to HTML, choosing the overload by API level in the same way as
     * GetHtmlFromString.
     */
    public static String GetHtmlFromView(Spanned inner){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.toHtml(inner, Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.toHtml(inner);
        }
    }


    /**
     * Opens a bottom-sheet Persian date picker preset to default_date and writes the chosen date
     * into textViewForShow. After conversion default_date needs at least 10 characters shaped like
     * yyyy/mm/dd, since positions 0-3, 5-6 and 8-9 are parsed; a shorter or non-numeric value
     * throws before the dialog opens. Example: "1402/07/15" gives year 1402, month 7, day 15.
     */
    public static void GetDate(Activity activity, String default_date,View textViewForShow){
        // Runs the value through PersianNumber.ChangeToEnglish first, because Integer.parseInt
        // below reads fixed character positions from the result.
        default_date= PersianNumber.ChangeToEnglish(default_date);
        int yearShow= Integer.parseInt(default_date.substring(0,4));
        int monthShow= Integer.parseInt(default_date.substring(5,7));
        int dayShow= Integer.parseInt(default_date.substring(8,10));
        // Loads the font from the app's assets on every call; createFromAsset throws if the file
        // is not there.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "iransans.ttf");

        // Final copy so the anonymous listener can reach the view; it is cast to TextView only
        // when a date is picked, so a different view type fails at that moment rather than here.
        final View view = textViewForShow;
        PersianDatePickerDialog persianDatePickerDialog=new PersianDatePickerDialog(activity)
                .setPositiveButtonString("انتخاب کردن")
                .setNegativeButton("انصراف")
                .setTodayButton("امروز").setTodayButtonVisible(true)
                .setBackgroundColor(activity.getResources().getColor(R.color.colorWhite))
                .setPickerBackgroundColor(activity.getResources().getColor(R.color.colorWhite))
                .setMinYear(1300)
                .setInitDate(yearShow,monthShow,dayShow)
                .setActionTextColor(activity.getResources().getColor(R.color.colorBlack))
                .setTitleColor(activity.getResources().getColor(R.color.colorBlack))
                .setTypeFace(typeface)
                .setTitleType(2)
                .setShowInBottomSheet(true)
                .setListener(new PersianPickerListener() {
                    @Override
                    public void onDateSelected(PersianPickerDate persianPickerDate) {
                        // Builds y/mm/dd with month and day padded to two digits and the year left
                        // as is. Example: 1402, 7, 5 gives "1402/07/05".
                        String shortDate="";
                        int y = persianPickerDate.getPersianYear();
                        int m = persianPickerDate.getPersianMonth();
                        int d = persianPickerDate.getPersianDay();

                        shortDate+= y+"/";
                        if (m < 10) {
                            shortDate+= "0";
                        }
                        shortDate+= m+"/";
                        if (d < 10) {
                            shortDate+= "0";
                        }
                        shortDate+= d;

                        ((TextView)view).setText(shortDate);
                    }

                    // Closing the picker without choosing leaves the view's text unchanged.
                    @Override
                    public void onDismissed() {

                    }
                });

        persianDatePickerDialog.show();

    }

    /**
     * Sends text and subject as a plain-text ACTION_SEND through a system chooser titled caption,
     * so the user picks the target app each time.
     */
    public static void ShareText(Activity activity,String text,String subject,String caption){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent,caption));
    }

    /**
     * Tints the given views and both system bars with bgColor and sets the layout direction on the
     * configuration from the Persian locale. Any of the three views may be null and is then
     * skipped.
     */
    public static void PrepareActivity(Activity activity, String bgColor, View layoutBackground, View btnBack, View barOfCenter){
        activity.getResources().getConfiguration().setLayoutDirection(new Locale("fa"));

        // Set colors
        if (bgColor.replace(" ","").replace("#","").length()<6) {
            // Strings with fewer than six characters once spaces and '#' are removed fall back to
            // this default. Values that pass go to Color.parseColor unchanged, so they must still
            // be in a form it accepts, such as "#RRGGBB".
            bgColor = "#774c9e";
        }

        if (layoutBackground!=null) {
            layoutBackground.setBackgroundColor(Color.parseColor(bgColor));
        }
        if (btnBack!=null) {
            btnBack.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
        }
        if (barOfCenter!=null) {
            barOfCenter.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(bgColor)));
        }

        Window window = activity.getWindow();
        // The translucent-status flag must be cleared and system bar backgrounds enabled for the
        // status bar color set below to be drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(bgColor));
        window.setNavigationBarColor(Color.parseColor(bgColor));
    }


    public static String getBaseUrl(String url, String emphasis, boolean withHttpProtocol)
    {
        try {
            URL url1 = new URL(url);
            String protocol="";
            if (withHttpProtocol==true){
                protocol=url1.getProtocol() + "://";
            }
            String result = protocol + url1.getHost() + emphasis;
            return result;
        }
        catch (Exception e){
            return  "";
        }
    }

    /**
     * Shows a custom toast from m_custom_toast, pinned to the top with a 150-pixel offset. type
     * picks icon and tint: 0 error, 1 success, 2 info, 3 warning; any other value keeps the
     * layout's own icon and color. timeLengthFromZero goes straight to setDuration, so it should
     * be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void ShowMessage(final Activity activity,String message,int type,int timeLengthFromZero)
    {
        LayoutInflater layoutInflater = (activity).getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.m_custom_toast, (ViewGroup) activity.findViewById(R.id.toastRoot));

        ImageView imgToastIcon = layout.findViewById(R.id.imgToastIcon);
        LinearLayout backGrnd = layout.findViewById(R.id.backGrnd);

        switch (type){
            case 0:// error
                imgToastIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.error));
                backGrnd.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.red)));
                break;
            case 1:// success
                imgToastIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.success));
                backGrnd.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorGreen)));
                break;
            case 2:// info
                imgToastIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.info));
                backGrnd.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorBlue)));
                break;
            case 3:// warning
                imgToastIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.warning));
                backGrnd.setBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.orange)));
                break;
        }


        TextView toastMessage = layout.findViewById(R.id.txtToastMessage);
        toastMessage.setText(message);

        // Cancels the previous toast first so rapid calls replace the message instead of queuing
        // behind it; exceptions from cancel are ignored.
        if (toast != null) {
            try {
                toast.cancel();
            } catch (Exception e) {
            }
        }
        toast
                = new Toast(activity);
        int offsetPX = 150;
        toast.setGravity(Gravity.TOP, 0, offsetPX);
        toast.setDuration(timeLengthFromZero);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Accepts only strings of six or more characters made of ASCII letters and digits. Example:
     * "user01" passes, "user_1" fails on the underscore and "abc12" fails on length. A null
     * argument throws.
     */
    public static boolean isUserNameValid(String username)
    {
        // Regex to check valid username.
        String regex = "^([A-Za-z0-9]+)(\\s[A-Za-z0-9]+)*\\s?$";


        if (username.length()<6)
            return false;
        // Only plain spaces are rejected here; the regex still admits other single whitespace
        // characters, such as a tab between letter-digit groups or at the end.
        if (username.contains(" "))
            return false;

        Pattern p = Pattern.compile(regex);

        // Pattern class contains matcher() method
        // to find matching between given username
        // and regular expression.
        Matcher m = p.matcher(username);

        return (m.matches());
    }


    /**
     * Requires just two or more non-space characters: "A B" passes, while " a " fails.
     */
    public static boolean isNameValid(String fullName)
    {

        if (fullName.replace(" ","").length()<2)
            return false;


        return true;
    }

    /**
     * Returns "" when input is empty or only spaces, otherwise the input unchanged, including any
     * surrounding spaces; null throws.
     */
    public static String GiveMeEmpty(String input){
        String o=input;
        if (o.replace(" ","").length()<1){
            o="";
        }
        return o;
    }

    /**
     * Hides the soft keyboard for the window token of the focused view, with flags 0 meaning no
     * extra hide conditions.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requests the soft keyboard for the focused view with SHOW_IMPLICIT, which marks the request
     * as not explicitly made by the user, so the system may decline it.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Copies the URL in params[0] to the file path in params[1] on a background thread; start it
     * with execute(url, path). Percent strings are published only when the server reports a
     * content length, and the progress and completion callbacks are empty. Any exception ends the
     * copy silently, and the result is null in every case.
     */
    public static class DownloadFileFromURL extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String ... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                // This connection is used only to read the content length; the bytes themselves
                // are read through the separate stream that url.openStream() opens below.
                connection.connect();

                // this will be useful so that you can show a tipical 0-100%
                // progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                OutputStream output = new FileOutputStream(f_url[1]);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    if (lenghtOfFile > 0) {
                        // The percentage is computed in long arithmetic, so large files do not
                        // overflow: 512000 of 1024000 bytes gives 50.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {}

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
        }

        @Override
        protected void onPostExecute(String file_url) {
        }
    }


    /**
     * Opens file in an external viewer through a content URI from the FileProvider registered
     * under the package name plus ".provider"; that authority must match the manifest entry, or
     * getUriForFile throws IllegalArgumentException.
     */
    public static void openFile(File file,String mime,Activity activity){
        Uri myUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(myUri, mime);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Grants the receiving app read access to the URI so it can open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no installed app handles the MIME type, an error-style message is shown instead
            // of the exception reaching the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open this file
            Globals.ShowMessage(activity, "اوپس!\nنتونستیم فایل رو باز کنیم", 0, Toast.LENGTH_LONG);

        }
    }

}

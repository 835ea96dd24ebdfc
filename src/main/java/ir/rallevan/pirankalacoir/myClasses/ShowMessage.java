/*
 * Shows a custom toast whose icon and background tint depend on a numeric type, and replaces any
 * toast it showed before. Both public overloads feed into Show. Show moves itself to the main
 * looper when it is called from another thread. It inflates the layout with a view or activity
 * context and keeps the live toast in a static field, so each new message cancels the one before
 * it.
 */
package ir.rallevan.pirankalacoir.myClasses;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import ir.rallevan.pirankalacoir.R;
import ir.rallevan.pirankalacoir.databinding.MCustomToastBinding;

public class ShowMessage {

    /**
     * Shared by every call: Show cancels the toast held here before it stores and shows the new
     * one.
     */
    static Toast toast;

    public static void MessageShow(Context context, View view, String message, int type) {
        // When a view is given, its context inflates the layout and loads the icon and colour; the
        // toast itself is always built from context's application context.
        Context inflaterContext = view != null ? view.getContext() : context;
        Show(context, inflaterContext, message, type);
    }

    public static void MessageShow(Activity activity, String message, int type) {
        Show(activity, activity, message, type);
    }

    private static void Show(final Context context, final Context inflaterContext, final String message, final int type) {
        // Inflating views and showing a toast need the main thread, so a call from any other
        // thread is posted there with the same arguments and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> Show(context, inflaterContext, message, type));
            return;
        }
        String text = message == null ? "" : message;

        MCustomToastBinding binding = MCustomToastBinding.inflate(LayoutInflater.from(inflaterContext));
        int icon;
        int color;
        // Type 0 is error, 1 success and 3 warning; 2 and any other value fall to info.
        switch (type) {
            case 0:// error
                icon = R.mipmap.error;
                color = R.color.red;
                break;
            case 1:// success
                icon = R.mipmap.success;
                color = R.color.colorGreen;
                break;
            case 3:// warning
                icon = R.mipmap.warning;
                color = R.color.orange;
                break;
            default:// info
                icon = R.mipmap.info;
                color = R.color.colorBlue;
                break;
        }
        binding.imgToastIcon.setImageDrawable(ContextCompat.getDrawable(inflaterContext, icon));
        binding.backGrnd.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(inflaterContext, color)));
        binding.txtToastMessage.setText(text);

        if (toast != null) {
            try {
                toast.cancel();
            } catch (Exception e) {
            }
        }
        // Error toasts stay up with LENGTH_LONG and every other type uses LENGTH_SHORT.
        toast = Toast.makeText(context.getApplicationContext(), text, type == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(binding.getRoot());
        toast.setGravity(Gravity.TOP, 0, 150);
        toast.show();
    }
}

/*
 * Thin static wrappers that forward straight to platform calls: building a NotificationChannel,
 * reading a color or color state list from one specific activity, and setting a View scroll-change
 * listener on a RecyclerView.
 */
package ir.rallevan.pirankalacoir;

import android.app.NotificationChannel;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;

public final class ApiCompatHelper {
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static ColorStateList getColorStateList(ShopKeeperAddProductActivity context, @ColorRes int color) {
        return context.getColorStateList(color);
    }

    public static ColorStateList getColorStateList(ShopKeeperEditProduct context, @ColorRes int color) {
        return context.getColorStateList(color);
    }

    public static int getColor(ActivityProSingle context, @ColorRes int color) {
        return context.getColor(color);
    }

    /**
     * A View holds a single OnScrollChangeListener, so each call replaces whatever listener was
     * set on this view before.
     */
    public static void setOnScrollChangeListener(RecyclerView recyclerView, View.OnScrollChangeListener listener) {
        recyclerView.setOnScrollChangeListener(listener);
    }
}

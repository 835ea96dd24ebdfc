/*
 * Wraps single Android platform calls in static helpers: most build a fresh Builder for an ad
 * services request (custom audiences, measurement registration and deletion, topics), and two
 * forward styleable attribute data to a RecyclerView or ViewPager2. No method keeps state or
 * depends on another, so calls need no order. Several helpers share the name m and differ only in
 * parameter types, while the rest carry suffixes. Each call returns a new builder, so callers
 * never share one.
 */
package androidx.tracing;

import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;
import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static CustomAudience.Builder m() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder m_2() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder m_3() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder m_4() {
        return new TrustedBiddingData.Builder();
    }

    public static DeletionRequest.Builder m_5() {
        return new DeletionRequest.Builder();
    }

    /**
     * Overloads m by taking one Uri, which goes unchanged into the WebSourceParams builder
     * constructor.
     */
    public static WebSourceParams.Builder m(Uri uri) {
        return new WebSourceParams.Builder(uri);
    }

    /**
     * The List is raw, so the compiler does not check its element type; it and the Uri pass
     * straight to the builder constructor in that order.
     */
    public static WebSourceRegistrationRequest.Builder m(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }

    public static WebTriggerParams.Builder m_6(Uri uri) {
        return new WebTriggerParams.Builder(uri);
    }

    /**
     * Like the web source helper, but it targets trigger registration, with the List still
     * unchecked at compile time.
     */
    public static WebTriggerRegistrationRequest.Builder m_7(List list, Uri uri) {
        return new WebTriggerRegistrationRequest.Builder(list, uri);
    }

    public static GetTopicsRequest.Builder m_8() {
        return new GetTopicsRequest.Builder();
    }

    public static void m_9() {
    }

    /**
     * Passes all seven arguments, unchanged and in the same order, to the view's own
     * saveAttributeDataForStyleable and returns nothing.
     */
    public static void m(RecyclerView recyclerView, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttrResId, int i) {
        recyclerView.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttrResId, i);
    }

    /**
     * Does the same forwarding for ViewPager2, and the compiler picks this overload by the first
     * parameter's type.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] attrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttrResId, int i) {
        viewPager2.saveAttributeDataForStyleable(context, attrs, attributeSet, typedArray, defStyleAttrResId, i);
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static void m$3() {
    }
}

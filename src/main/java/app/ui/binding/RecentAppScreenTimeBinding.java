/*
 * Holds the views of the screen time page: a bar chart, a loading overlay, the app list, a spacer
 * and three texts, among them the period and the total time. inflate builds the layout and calls
 * bind. bind checks the seven children by id in declaration order and throws, naming the first one
 * that is absent. On success it returns a binding over the ConstraintLayout root. The chart type
 * comes from the MPAndroidChart library, so the layout must place a BarChart at barChart.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.pj.mobilesecurity.antivirus.R;

import androidx.viewbinding.ViewBindings;

public final class RecentAppScreenTimeBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * BarChart from MPAndroidChart; the cast in bind requires that exact class or a subclass at
     * R.id.barChart.
     */
    @NonNull
    public final BarChart chart;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final RecyclerView appList;

    /**
     * A Space is not drawn, yet it is required like the other children, so removing
     * sp_total_time_text from the layout makes bind throw.
     */
    @NonNull
    public final Space totalTimeSpace;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView totalTimeText;

    private RecentAppScreenTimeBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart chart,
            @NonNull FrameLayout loadingLayout, @NonNull RecyclerView appList, @NonNull Space totalTimeSpace,
            @NonNull TextView label, @NonNull TextView periodText, @NonNull TextView totalTimeText) {
        this.rootView = rootView;
        this.chart = chart;
        this.loadingLayout = loadingLayout;
        this.appList = appList;
        this.totalTimeSpace = totalTimeSpace;
        this.label = label;
        this.periodText = periodText;
        this.totalTimeText = totalTimeText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentAppScreenTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root, which is what bind needs.
        // Example: inflate(inflater, container, false) leaves the root unattached for the caller
        // to add. With true, addView runs, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_recent_app_screen_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentAppScreenTimeBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is barChart, loadingLayout, rv_apps, sp_total_time_text, textView49,
        // tvDataPeriod, tv_total_time. A layout lacking both barChart and tv_total_time reports
        // only barChart.
        missingId: {
            id = R.id.barChart;
            BarChart chart = (BarChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            // rv_apps and tvDataPeriod are ids shared with the launches binding. The search runs
            // only under this root, so it finds this layout's own list and period text.
            id = R.id.rv_apps;
            RecyclerView appList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (appList == null) {
                break missingId;
            }

            id = R.id.sp_total_time_text;
            Space totalTimeSpace = (Space) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeSpace == null) {
                break missingId;
            }

            id = R.id.textView49;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tvDataPeriod;
            TextView periodText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (periodText == null) {
                break missingId;
            }

            id = R.id.tv_total_time;
            TextView totalTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeText == null) {
                break missingId;
            }

            // Every child was found. The root cast throws ClassCastException if the layout root is
            // not a ConstraintLayout.
            return new RecentAppScreenTimeBinding((ConstraintLayout) rootView, chart, loadingLayout, appList,
                    totalTimeSpace, label, periodText, totalTimeText);
        }
        // id still holds the id whose lookup returned null, and getResourceName turns it into the
        // package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

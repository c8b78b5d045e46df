/*
 * Looks up a color resource id through ContextCompat.getColor with the target view's own Context
 * and applies the result as that view's background or text color; each public method only
 * delegates to a private helper.
 */
package app.ids;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public abstract class ViewColors {
    public static final void applyBackgroundColor(View view,int colorId) {
        setBackgroundColorRes(view, colorId);
    }

    public static final void applyTextColor(TextView view,int colorId) {
        setTextColorRes(view, colorId);
    }

    private static final void setBackgroundColorRes(View view,int colorId) {
        // Resolving through the view's Context lets that context's theme and configuration decide
        // the returned color.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorId));
    }

    private static final void setTextColorRes(TextView view,int colorId) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
    }
}

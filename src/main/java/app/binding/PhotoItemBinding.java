/*
 * Turns an inflated photo-item layout into an object holding direct references to its image view
 * and date text view. inflate builds the view tree from Layout.mn_dtmp_item_photo and hands the
 * root to bind. bind looks up each required child by ID and either constructs the binding or
 * throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.Layout;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivPhoto;

    public final TextView tvDate;

    private PhotoItemBinding(ConstraintLayout rootView, ImageView ivPhoto, TextView tvDate) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvDate = tvDate;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static PhotoItemBinding bind(View rootView) {

        // id is assigned before each lookup, so after the break it still holds the ID of the first
        // view that came back null. For example, if ivPhoto is found but tvDate is not, the
        // exception message names tv_date.
        int id;
        missingId: {
            id = ViewIds.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto != null) {
                id = ViewIds.tv_date;
                TextView tvDate = ViewBindings.findChildViewById(rootView, id);
                if (tvDate != null) {
                    return new PhotoItemBinding((ConstraintLayout) rootView, ivPhoto, tvDate);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params; attachment is done by
        // hand below, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(Layout.mn_dtmp_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

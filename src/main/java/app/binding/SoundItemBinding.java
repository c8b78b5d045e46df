/*
 * Gives a sound list item typed access to its play and select buttons, an icon and the sound name
 * text. inflate creates the row from Layout.mn_dtmp_item_sound and passes it to bind. bind checks
 * the four required children in order and either builds the binding or throws, naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.Layout;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SoundItemBinding {

    private final LinearLayout rootView;

    public final ImageView btnPlay;

    public final ImageView btnSelect;

    public final ImageView imageView11;

    public final TextView tvSoundName;

    private SoundItemBinding(LinearLayout rootView, ImageView btnPlay, ImageView btnSelect,
            ImageView imageView11, TextView tvSoundName) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.btnSelect = btnSelect;
        this.imageView11 = imageView11;
        this.tvSoundName = tvSoundName;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static SoundItemBinding bind(View rootView) {

        // Each lookup first stores its ID in id, so after the break id names the first missing
        // view. For example, if btn_play and btn_select are found but imageView11 is not, the
        // message names imageView11.
        int id;
        missingId: {
            id = ViewIds.btn_play;
            ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay != null) {
                id = ViewIds.btn_select;
                ImageView btnSelect = ViewBindings.findChildViewById(rootView, id);
                if (btnSelect != null) {
                    id = ViewIds.imageView11;
                    ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
                    if (imageView11 != null) {
                        id = ViewIds.tv_sound_name;
                        TextView tvSoundName = ViewBindings.findChildViewById(rootView, id);
                        if (tvSoundName != null) {
                            // The root is cast to LinearLayout only after all four children are
                            // found.
                            return new SoundItemBinding((LinearLayout) rootView, btnPlay, btnSelect, imageView11,
                                    tvSoundName);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Attach is forced to false during inflation so parent only provides layout params; the root
     * is added by hand when asked, and bind always runs on it.
     */
    public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.mn_dtmp_item_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

package android.support.v4.a;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the obfuscated support DialogFragment: hands on to the real one.
 */
public class h_2 extends DialogFragment {

    /**
     * Shows the dialog.
     */
    public void a(final FragmentManager fragmentManager, final String tag) {
        show(fragmentManager, tag);
    }
}

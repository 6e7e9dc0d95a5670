package android.support.v7.a;

import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the obfuscated support activity: hands on to the real AppCompatActivity.
 */
public class b_2 extends AppCompatActivity {

    /**
     * Sets the toolbar as the support action bar.
     */
    public void a(final Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * @return the support fragment manager.
     */
    public FragmentManager e() {
        return getSupportFragmentManager();
    }

    /**
     * @return the support action bar.
     */
    public a_2 f() {
        return new a_2(getSupportActionBar());
    }

    /**
     * Stand-in for the obfuscated support action bar.
     */
    public static class a_2 {

        private final ActionBar actionBar;

        a_2(final ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        /**
         * Sets "display home as up".
         */
        public void a(final boolean showHomeAsUp) {
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }
}

/*
 * Hosts every screen in one full-screen activity. It prepares the window, initialises the DBFlow
 * database, then builds a fragment navigation controller over the container view and presents the
 * dashboard as its first screen. Back presses go to the controller first, and the activity's
 * default back handling runs only when the controller has nothing to dismiss.
 */
package neck.workouts.exercises;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.gms.ads.AdView;
import com.raizlabs.android.dbflow.config.FlowManager;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.fragments.DashboardFragment;
import neck.workouts.exercises.model.AppDatabase;

public class MainActivity extends AppCompatActivity{

    private AdView mAdView;
    FragmentNavigationController navigationController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or the platform throws, so these
        // window calls stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().getBackground().setDither(true);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        setContentView(R.layout.activity_main);
        // initialize Dbflow
        FlowManager.init(this);

        // get instance of database to force database creation
        FlowManager.getDatabase(AppDatabase.class);

        navigationController = FragmentNavigationController.navigationController(
                getFragmentManager(),
                R.id.Container1);

        navigationController.setPresentStyle(13);
        navigationController.setInterpolator(new AccelerateDecelerateInterpolator()); // You may use default interpolator
        navigationController.presentFragment(new DashboardFragment());

    }
    @Override
    public void onBackPressed() {
        if (navigationController == null) {
            super.onBackPressed();
            return;
        }
        // A false result means the controller dismissed no screen, so the default back behaviour
        // takes over and leaves the activity.
        if (navigationController.dismissFragment() == false) {
            super.onBackPressed();
        }
    }
}

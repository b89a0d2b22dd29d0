/*
 * A start screen whose two buttons push a new exercise list or favorites list onto the navigation
 * controller that holds this fragment. Each tap builds a fresh screen, so nothing is shared with
 * an earlier list.
 */
package neck.workouts.exercises.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

import neck.workouts.exercises.R;

/**
 * The first screen: opens the exercise list or the favorites.
 */
public class DashboardFragment extends AndroidFragment {

    View view;

    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, container only supplies layout parameters and the returned view
        // is not yet attached.
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        view.findViewById(R.id.exercisesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pushes the exercise list on top of this screen; a later back press returns here.
                getNavigationController().presentFragment(new stories_list());
            }
        });
        view.findViewById(R.id.favoritesButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getNavigationController().presentFragment(new Fav_Fragment());
            }
        });
        return view;
    }
}

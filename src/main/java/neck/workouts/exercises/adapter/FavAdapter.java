/*
 * Shows saved favourites as a list of titles and opens a tapped favourite directly in the story
 * screen. Each row's click copies the favourite's id, title and content into the navigation
 * controller's shared arguments bundle, and the story screen reads them back when it is created.
 */
package neck.workouts.exercises.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.R;
import neck.workouts.exercises.fragments.Single_Story;
import neck.workouts.exercises.model.AppDatabase;
import neck.workouts.exercises.model.fav;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.DropHolder> {


    FragmentNavigationController fragmentNavigationController;

    private List<fav> titles;
    private Activity context;

    public FavAdapter(){}

    /**
     * The list is kept by reference, not copied, so the item count follows whatever the caller's
     * list holds.
     */
    public FavAdapter(List<fav> titles, Activity context, FragmentNavigationController fragmentNavigationController) {
        this.titles = titles;
        this.context = context;
        this.fragmentNavigationController = fragmentNavigationController;
    }

    @Override
    public FavAdapter.DropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_titles,parent,false);
        return new FavAdapter.DropHolder(view);
    }

    @Override
    public void onBindViewHolder(final FavAdapter.DropHolder holder, final int position) {
        // The click handler reads the row at this bound position again, so the values it sends are
        // those in the list at click time.
        String title = titles.get(position).getTitle();
        holder.titleText.setText(title);

        FlowManager.getDatabase(AppDatabase.class);
        holder.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments are set on the controller rather than on the new fragment, so they
                // must be in place before presentFragment. The position key carries the row id as
                // a string, which Single_Story parses back with Integer.parseInt.
                Bundle bundle = new Bundle();
                bundle.putString("position", String.valueOf(titles.get(position).getId()));
                bundle.putString("title", titles.get(position).getTitle());
                bundle.putString("content",titles.get(position).getContent());
                fragmentNavigationController.setArguments(bundle);
                fragmentNavigationController.setPresentStyle(13);
                fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator()); // You may use default interpolator
                fragmentNavigationController.presentFragment(new Single_Story());
            }
        });
    }

    @Override
    public int getItemCount() {

        return titles.size();
    }


    public class DropHolder extends RecyclerView.ViewHolder{

        TextView titleText;
        public DropHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }
}

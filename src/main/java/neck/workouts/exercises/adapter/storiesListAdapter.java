/*
 * Lists story titles with live, case-insensitive search and sends a tapped story through the
 * interstitial ad screen before it is shown. Two lists are kept: titles is the full set and
 * filteredList is what the rows show. Binding, counting and clicks all read filteredList, and the
 * filter replaces it wholesale. A click packs the row's id, title and content into the
 * controller's shared arguments, which AdFragment reads and passes on to the story screen.
 */
package neck.workouts.exercises.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.R;
import neck.workouts.exercises.fragments.AdFragment;
import neck.workouts.exercises.model.data;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class storiesListAdapter extends RecyclerView.Adapter<storiesListAdapter.DropHolder> implements Filterable {

    FragmentNavigationController fragmentNavigationController;

    private List<data> titles;
    private Activity context;
    /**
     * Starts as the same list object as titles, so every row is shown before any search.
     */
    private List<data> filteredList;

    public storiesListAdapter(List<data> titles, Activity context, FragmentNavigationController fragmentNavigationController) {
        this.titles = titles;
        this.context = context;
        this.fragmentNavigationController = fragmentNavigationController;
        this.filteredList = titles;
    }

    @Override
    public storiesListAdapter.DropHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item,parent,false);
        return new storiesListAdapter.DropHolder(view);
    }

    @Override
    public void onBindViewHolder(final storiesListAdapter.DropHolder holder, final int position) {
        String title = filteredList.get(position).getTitle();
        holder.titleTV.setText(title);
        holder.listLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The position is the one bound to this row, applied to filteredList as it stands
                // at click time.
                bundle.putString("position", String.valueOf(filteredList.get(position).getId()));
                bundle.putString("title", filteredList.get(position).getTitle());
                bundle.putString("content",filteredList.get(position).getContent());
                fragmentNavigationController.setArguments(bundle);
                fragmentNavigationController.setPresentStyle(0);
                fragmentNavigationController.setInterpolator(new AccelerateDecelerateInterpolator()); // You may use default interpolator
                fragmentNavigationController.presentFragment(new AdFragment());
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // Built apart from filteredList, which the UI thread goes on reading until
                // publishResults hands this result over.
                List<data> results;

                // An empty query returns the full list itself, which brings every row back once
                // the search text is cleared.
                if (charString.isEmpty()) {

                    results = titles;
                } else {

                    List<data> matches = new ArrayList<>();

                    // Matching is a case-insensitive substring test on the title: the query "NECK"
                    // keeps a row titled "Side neck stretch" and drops one titled "Shoulder roll".
                    for (data row : titles) {

                        if (row.getTitle().toLowerCase().contains(charString.toLowerCase())) {

                            matches.add(row);
                        }
                    }

                    results = matches;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Swapping the reference and then calling
                // notifyDataSetChanged rebinds every visible row against the new list.
                filteredList = (List<data>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the row title, its arrow icon and the row layout. The click listener goes on the whole
     * row layout, not only on the title.
     */
    public class DropHolder extends RecyclerView.ViewHolder{

        TextView titleTV;
        MaterialIconView arrowRight;
        LinearLayout listLL;
        public DropHolder(View itemView) {
            super(itemView);
            titleTV = itemView.findViewById(R.id.titleTV);
            arrowRight = itemView.findViewById(R.id.arrowRight);
            listLL = itemView.findViewById(R.id.listLL);
        }
    }
}

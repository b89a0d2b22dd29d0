/*
 * Shows the favourites saved in the fav table. Each time the content view is created, it reads
 * every fav row, copies the rows into a fresh list and hands that list to a FavAdapter on the
 * recycler view. The empty-state label is hidden when at least one favourite exists.
 */
package neck.workouts.exercises.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.R;
import neck.workouts.exercises.adapter.FavAdapter;
import neck.workouts.exercises.model.fav;

public class Fav_Fragment extends AndroidFragment {

    View view;
    FragmentNavigationController fragmentNavigationController = null;
    private RecyclerView recyclerView;
    private List<fav> titlesModel;
    private FavAdapter adapter;
    boolean isCat = true;
    private TextView noFav;


    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fav_,container,false);

        noFav = view.findViewById(R.id.noFav);
        isCat = true;
        // initView needs view already inflated and fills titlesModel, so the emptiness check must
        // come after it.
        initView();
        if (titlesModel != null && !titlesModel.isEmpty()){
            noFav.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void initView() {

        recyclerView = view.findViewById(R.id.favTitleRec);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplication());
        recyclerView.setLayoutManager(layoutManager);
        // A new list on every creation keeps rows from piling up when the content view is built
        // again.
        titlesModel = new ArrayList<>();
        loadData();
    }

    private void loadData() {

        List<fav> favList = SQLite.select().from(fav.class).queryList();
        // Each row is copied field by field into a new fav that holds only the id, title and
        // content.
        for (int i = 0; i < favList.size(); i++) {
            fav favObject = new fav();
            favObject.setId(favList.get(i).getId());
            favObject.setTitle(favList.get(i).getTitle());
            favObject.setContent(favList.get(i).getContent());
            titlesModel.add(favObject);
        }

        adapter = new FavAdapter(titlesModel, getActivity(), getNavigationController());
        recyclerView.setAdapter(adapter);

    }
}

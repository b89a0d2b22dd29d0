/*
 * Builds the searchable story list. It styles the search view, wires its text changes to the
 * adapter's filter, then loads every row of the data table into a new list and shows it through a
 * storiesListAdapter. Filtering works on that in-memory copy, so the table is read only when the
 * content view is created.
 */
package neck.workouts.exercises.fragments;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;
import kr.pe.burt.android.lib.fragmentnavigationcontroller.FragmentNavigationController;

import neck.workouts.exercises.R;
import neck.workouts.exercises.adapter.storiesListAdapter;
import neck.workouts.exercises.model.data;

public class stories_list extends AndroidFragment {
    View view;
    FragmentNavigationController fragmentNavigationController;
    private RecyclerView recyclerView;
    private List<data> titleModel;
    private storiesListAdapter adapter;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Nullable
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_stories_list, container, false);

        SearchView searchView = view.findViewById(R.id.searchList);
        Drawable d = getResources().getDrawable(R.drawable.search_background);
        searchView.setBackground(d);
        // The search view's own text field, looked up by its id so the typed text can be coloured
        // white.
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.white));
        searchView.setFocusable(false);
        // The listener is installed before initView creates the adapter. It reads the adapter
        // field only when the text changes, and by then the adapter exists.
        search(searchView);
        initView();
        return view;
    }

    private void search(SearchView searchView) {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the search view's default handling;
                // filtering already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every change refilters, including clearing the text; an empty string brings back
                // the full list.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.titleRec);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplication());
        recyclerView.setLayoutManager(layoutManager);
        titleModel = new ArrayList<>();
        // loadData must fill titleModel before the adapter is built, since the adapter keeps that
        // list as its full, unfiltered set.
        loadData();
        adapter = new storiesListAdapter(titleModel, getActivity(), getNavigationController());
        recyclerView.setAdapter(adapter);

    }

    private void loadData() {

        List<data> TitleList = SQLite.select().from(data.class).queryList();
        for (int i = 0; i < TitleList.size(); i++) {
            data dataObject = new data();
            dataObject.setId(TitleList.get(i).getId());
            dataObject.setTitle(TitleList.get(i).getTitle());
            dataObject.setContent(TitleList.get(i).getContent());
            titleModel.add(dataObject);
        }

    }
}

/*
 * Runs when the clear-all prompt from FavouriteListFragment is confirmed: it sets is_favourite to
 * '0' on every row of tblDictionary, then swaps the fragment's list and adapter for an empty pair
 * and shows the empty-state layout in place of the list.
 */
package app.dictionary;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

public final class ClearFavouritesListener implements DialogInterface.OnClickListener {

    public final FavouriteListFragment fragment;

    public ClearFavouritesListener(FavouriteListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        FavouriteListFragment listFragment = this.fragment;
        listFragment.fab.setVisibility(View.GONE);

        WordRepository repository = listFragment.repository;
        ArrayList<Word> cleared = new ArrayList<>();
        SQLiteDatabase writableDatabase = repository.helper.getWritableDatabase();
        // No WHERE clause, so every row loses its flag, including any that never appeared in the
        // list.
        writableDatabase.execSQL("UPDATE tblDictionary SET is_favourite='0'");
        writableDatabase.close();

        // The list and adapter are replaced together, so a later onResume walks an empty list and
        // keeps the empty layout showing.
        listFragment.favourites = cleared;
        listFragment.adapter = new WordAdapter(listFragment.getActivity(), listFragment.favourites);
        listFragment.recyclerView.setLayoutManager(new LinearLayoutManager(listFragment.getActivity()));
        listFragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
        listFragment.recyclerView.setAdapter(listFragment.adapter);

        listFragment.emptyLayout.setVisibility(View.VISIBLE);
        listFragment.listLayout.setVisibility(View.GONE);
    }
}

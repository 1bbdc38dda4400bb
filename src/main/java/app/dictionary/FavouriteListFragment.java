/*
 * Shows the words flagged as favourites in a list and opens a tapped word in the Favourite detail
 * screen. onCreateView reads every row with is_favourite=1 into favourites and binds it through
 * WordAdapter; onResume then drops entries whose flag was cleared in the meantime and picks the
 * empty or list layout. The floating button opens a prompt whose OUI button runs
 * ClearFavouritesListener, which writes into this fragment's public fields, so those fields are
 * state shared by the two classes.
 */
package app.dictionary;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.listener.OnRapidFloatingButtonSeparateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FavouriteListFragment extends Fragment implements OnRapidFloatingButtonSeparateListener
{
    public View rootView;
    public RelativeLayout emptyLayout;
    public RelativeLayout listLayout;
    public RecyclerView recyclerView;
    public WordAdapter adapter;
    public WordRepository repository;
    public List<Word> favourites;
    public RapidFloatingActionButton fab;
    public int selectedIndex = 0;

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceBundle)
    {
        rootView = layoutInflater.inflate(R.layout.fav_list_fragment, viewGroup, false);

        MobileAds.initialize(getActivity(), "pub-0000000000000000~0000000000");

        // Each onCreateView builds a new repository, which opens the database and copies it from
        // the assets if its file is missing.
        repository = new WordRepository(getActivity());
        listLayout = rootView.findViewById(R.id.relList);
        emptyLayout = rootView.findViewById(R.id.relText);
        recyclerView = rootView.findViewById(R.id.RecyclerFavData);

        // Reads through the repository's readable handle; rows with any flag value other than 1
        // are left out.
        Cursor cursor = repository.database.rawQuery("select * from tblDictionary where is_favourite=1;", null);
        ArrayList<Word> list = new ArrayList<>();
        // The getCount check skips the loop for an empty result, leaving the list empty and the
        // choice of the empty layout to onResume.
        if (cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                Word word = new Word();
                word.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                word.word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                word.words = cursor.getString(cursor.getColumnIndexOrThrow("words"));
                word.aya = cursor.getString(cursor.getColumnIndexOrThrow("aya"));
                word.sura = cursor.getString(cursor.getColumnIndexOrThrow("sura"));
                // only favourites are selected, so each row is marked as one
                if (word.isFavourite == null) {
                    word.isFavourite = "1";
                }
                word.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
                list.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // favourites is filled here, when the view is created; onResume drops those no longer
        // flagged.
        favourites = list;

        // The adapter is built from favourites, and onResume prunes that same list before
        // notifying the adapter.
        adapter = new WordAdapter(getActivity(), favourites);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerItemListener(getActivity(), recyclerView, new RecyclerItemListener.OnItemClickListener() {
            public void onItemClick(View view, final int position) {
                // The raw adapter position is passed through WordAdapter.wordIndex before it is
                // used to index favourites.
                selectedIndex = WordAdapter.wordIndex(position);
                // Positions whose remainder by ten is 1 are ignored: tapping position 11 (11 % 10
                // == 1) opens nothing, while position 12 does.
                if (position % 10 != 1) {
                    // The chosen word's seven fields travel to Favourite as extras under the keys
                    // shown.
                    Intent intent = new Intent(getActivity(), Favourite.class);
                    intent.putExtra("word", favourites.get(selectedIndex).word);
                    intent.putExtra("words", favourites.get(selectedIndex).words);
                    intent.putExtra("meaning", favourites.get(selectedIndex).meaning);
                    intent.putExtra("isFav", favourites.get(selectedIndex).isFavourite);
                    intent.putExtra("aya", favourites.get(selectedIndex).aya);
                    intent.putExtra("sura", favourites.get(selectedIndex).sura);
                    intent.putExtra("id", favourites.get(selectedIndex).id);
                    startActivity(intent);
                }
            }

            public void onItemLongClick(View view, int position) {
            }
        }));

        fab = rootView.findViewById(R.id.separate_rfab_sample_rfab);
        fab.setOnRapidFloatingButtonSeparateListener(this);

        return rootView;
    }

    /**
     * The floating button asks before every favourite is cleared.
     */
    @Override
    public void onRFABClick()
    {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.menu_fav))
                .setMessage("Voulez-vous supprimer tous les favoris?")
                .setPositiveButton("OUI", new ClearFavouritesListener(this))
                .setNegativeButton("Non", DismissDialogListener.INSTANCE)
                .show();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onResume()
    {
        // After the framework's resume the title is reset; the host must be MainActivity, since
        // the cast throws for any other activity.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.menu_fav));

        // A favourite removed in the detail screen leaves the list before it is redrawn.
        for (Iterator<Word> it = favourites.iterator(); it.hasNext(); ) {
            // The Iterator allows removal while walking the list, at one count query per entry.
            // Example: of three favourites, one cleared in the detail screen counts 0 for its id,
            // so it is removed and two remain.
            if (DatabaseUtils.longForQuery(repository.database, "select count(*) from tblDictionary where is_favourite=1 and id=?",
                    new String[]{it.next().id}) == 0) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        // The empty layout replaces the list whenever no favourite is left, such as after the last
        // one is cleared.
        if (favourites.size() == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else
        {
            emptyLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Lists dictionary words and narrows them by prefix as the user types, opening a tapped word in
 * the Favourite detail screen. onCreateView loads up to 5000 words through WordRepository and
 * binds them through WordAdapter; the TextWatcher then replaces words and the adapter on every
 * edit, with up to 30 prefix matches or, when the field is empty, the full list again. The click
 * handler indexes whatever list words holds at that moment, so the list and adapter must always be
 * swapped together.
 */
package app.dictionary;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.fragments.Favourite;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class WordSearchFragment extends Fragment
{
    public View rootView;
    public RecyclerView recyclerView;
    public WordAdapter adapter;
    public EditText searchInput;
    public WordRepository repository;
    public List<Word> words;
    public int selectedIndex = 0;

    @SuppressLint("SimpleDateFormat")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
    {

        rootView = layoutInflater.inflate(R.layout.dictionnaire_fragment, viewGroup, false);

        SharedPreferences settings = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // The title bar colour comes from the Color preference, with a default when none is saved;
        // a stored value that Color.parseColor cannot read makes it throw.
        String color = settings.getString("Color", "#0C297C");

        // Each view creation opens a new repository, which copies the database from the assets if
        // its file is missing.
        repository = new WordRepository(getActivity());

        recyclerView = rootView.findViewById(R.id.RecyclerViewData);
        words = repository.loadWords();

        // This first adapter is held only in a local; the adapter field stays null until the first
        // edit.
        WordAdapter wordAdapter = new WordAdapter(getActivity(), words);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(wordAdapter);

        View relTitle = rootView.findViewById(R.id.relTitle);
        relTitle.setBackgroundColor(Color.parseColor(color));

        searchInput = rootView.findViewById(R.id.editText);
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Losing focus hides the soft keyboard; getSystemService can return null, hence
                // the check.
                if (!hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        });
        searchInput.addTextChangedListener(new TextWatcher()
        {
            public void afterTextChanged(Editable editable)
            {
                // An empty field, such as after the last character is deleted, reloads the full
                // list instead of running LIKE with an empty prefix.
                if (editable.toString().length() > 0) {
                    // single quotes are blanked out so they cannot end the SQL literal
                    String query = editable.toString().replace("'", " ");
                    // Example: typing l'a becomes l a, giving WHERE word LIKE 'l a%' LIMIT 30, the
                    // first 30 words that start with that text.
                    Cursor cursor = repository.database.rawQuery("SELECT * FROM tblDictionary WHERE word LIKE '" + query + "%' LIMIT 30",
                            null);
                    ArrayList<Word> results = new ArrayList<>();
                    if (cursor.getCount() != 0 && cursor.moveToFirst()) {
                        do {
                            Word word = new Word();
                            word.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                            word.word = cursor.getString(cursor.getColumnIndexOrThrow("word"));
                            word.words = cursor.getString(cursor.getColumnIndexOrThrow("words"));
                            word.aya = cursor.getString(cursor.getColumnIndexOrThrow("aya"));
                            word.sura = cursor.getString(cursor.getColumnIndexOrThrow("sura"));
                            // As in WordRepository.loadWords, a null flag becomes "0".
                            String isFavorite = cursor.getString(cursor.getColumnIndexOrThrow("is_favourite"));
                            if (isFavorite == null) {
                                isFavorite = "0";
                            }
                            word.isFavourite = isFavorite;
                            word.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"));
                            results.add(word);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // words and the adapter are replaced together, so click positions map to the
                    // list on screen.
                    words = results;
                    adapter = new WordAdapter(getActivity(), words);
                    // Each edit builds a new adapter, layout manager and animator rather than
                    // updating the old ones.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                } else {
                    // Reloads the same 5000-row query that onCreateView used.
                    words = repository.loadWords();
                    adapter = new WordAdapter(getActivity(), words);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerItemListener(getActivity(), recyclerView, new RecyclerItemListener.OnItemClickListener() {
            public void onItemClick(View view, final int position) {
                // selectedIndex comes from WordAdapter.wordIndex, not from the raw position, and
                // indexes the current words list.
                selectedIndex = WordAdapter.wordIndex(position);
                // Taps on the ad rows at positions 1, 11, 21 and so on open nothing; every other
                // position opens its word in the detail screen.
                if (position % 10 != 1) {
                    // The seven extras carry every field of the word, including its isFav flag, to
                    // the detail screen.
                    Intent intent = new Intent(getActivity(), Favourite.class);
                    intent.putExtra("word", words.get(selectedIndex).word);
                    intent.putExtra("words", words.get(selectedIndex).words);
                    intent.putExtra("meaning", words.get(selectedIndex).meaning);
                    intent.putExtra("isFav", words.get(selectedIndex).isFavourite);
                    intent.putExtra("aya", words.get(selectedIndex).aya);
                    intent.putExtra("sura", words.get(selectedIndex).sura);
                    intent.putExtra("id", words.get(selectedIndex).id);
                    startActivity(intent);
                }
            }
            public void onItemLongClick(View view, int position) {

            }
        }));

        return rootView;
    }

    /**
     * Adds nothing to the framework's pause handling.
     */
    public void onPause()
    {
        super.onPause();
    }

    public void onResume()
    {
        // After the framework's resume the title is set to the app name; the host must be
        // MainActivity, since the cast throws for any other activity.
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.app_name));
    }
}

/*
 * Shows a form for entering a new word and its meaning, and inserts them into the tblDictionary
 * table. Save and Clear both go through submit, which inserts only when mode is 1 and then empties
 * the fields. When ads are enabled and a network is up, onResume loads an interstitial whose
 * SaveTask listener calls submit once the ad closes, so Save shows the ad first and saves
 * afterwards; otherwise Save calls submit at once. onPause drops the interstitial and sets paused,
 * which blocks Save until onResume runs again.
 */
package app.dictionary;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.BribeNia.Dictionnaire1FR.R;
import com.BribeNia.Dictionnaire1FR.ui.MainActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AddWordFragment extends Fragment {

    public View rootView;
    public EditText wordEdit;
    public EditText meaningEdit;
    /**
     * 1 means save then clear, and any other value means clear only. submit reads it, including
     * the deferred call from SaveTask.
     */
    public int mode = 0;
    /**
     * True between onPause and the next onResume; Save clicks are ignored while it is set.
     */
    public boolean paused;
    public InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final SharedPreferences prefs = getActivity().getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        // Colour string for the two labels. "#0C297C" is used when nothing is stored, and
        // parseColor below throws if the stored string is malformed.
        String colour = prefs.getString("Color", "#0C297C");

        rootView = inflater.inflate(R.layout.word_fragment, container, false);
        // Load an ad into the AdMob banner view.
        MobileAds.initialize(getActivity(), "YOUR_ADMOB_APP_ID");
        AdView adView = rootView.findViewById(R.id.adView);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        adView.loadAd(request);

        wordEdit = rootView.findViewById(R.id.editWord);
        meaningEdit = rootView.findViewById(R.id.editMeaning);
        Button clear = rootView.findViewById(R.id.btnClear);
        Button save = rootView.findViewById(R.id.btnSave);

        final TextView word = rootView.findViewById(R.id.txtWord);
        final TextView meaning = rootView.findViewById(R.id.txtMeaning);

        if (colour != null) {
            word.setTextColor(Color.parseColor(colour));
            meaning.setTextColor(Color.parseColor(colour));
        }

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any mode other than 1 makes submit skip the insert and only empty both fields.
                mode = 2;
                submit(AddWordFragment.this);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the ad is shown, so the later submit from SaveTask still saves.
                mode = 1;
                if (!paused) {
                    // If interstitialAd exists and isLoaded() returns true, show() is called and saving is
                    // left to the SaveTask registered in onResume. Otherwise the word is saved
                    // now.
                    if (interstitialAd != null && interstitialAd.isLoaded())
                        interstitialAd.show();
                    else
                        submit(AddWordFragment.this);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).setActionBarTitle(getString(R.string.menu_add));
        // Re-enables Save after a pause.
        paused = false;
        String visibility = getResources().getString(R.string.ADS_VISIBILITY);
        // A fresh interstitial is built on every resume. If ads are off or there is no connection,
        // the field stays null after onPause, so Save calls submit directly.
        if (visibility.equals("YES") && isNetworkAvailable()) {
            interstitialAd = new InterstitialAd(getActivity());
            // The unit id is the two string resources joined with nothing between them.
            interstitialAd.setAdUnitId(getString(R.string.intertistial_ad_unit_id) + getString(R.string.app_version));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            interstitialAd.loadAd(request);
            // SaveTask is the listener, so closing the shown ad is what triggers the save.
            interstitialAd.setAdListener(new SaveTask(this));
        }
    }

    public static void submit(AddWordFragment fragment) {
        if (fragment.mode == 1) {
            WordRepository wordSource = new WordRepository(fragment.getActivity());

            // An empty word or meaning shows an error and returns before the fields are cleared,
            // so the typed text stays for editing.
            if (fragment.wordEdit.getText().length() == 0 || fragment.meaningEdit.getText().length() == 0) {
                fragment.showAlert(fragment.getActivity(), "Erreur", "S'il vous plaît ecrire quelque chose");
                return;
            }

            // Apostrophes become spaces because the values sit inside single-quoted SQL literals,
            // so "l'eau" is stored as "l eau". The word and words columns get the same text.
            String word = fragment.wordEdit.getText().toString().replace("'", " ");
            String secondWord = fragment.wordEdit.getText().toString().replace("'", " ");
            String originMeaning = fragment.meaningEdit.getText().toString().replace("'", " ");
            // The meaning literal begins with a space, so "cat" is stored as " cat". The aya
            // column always gets the same fixed value.
            String sql = "INSERT INTO tblDictionary(word,words,meaning,aya) values" +
                    "('" + word + "'," +
                    "'" + secondWord + "'," +
                    " ' " + originMeaning + "', ' \u2202')";
            // A new WordRepository is made for each save, and its database is closed right after
            // the one insert.
            wordSource.database.execSQL(sql);
            wordSource.database.close();


            fragment.showAlert(fragment.getActivity(), "enregistré", "Le mot et sa signification ont été enregistrés avec succès.");
        }
        // Reached after a successful save and for every mode other than 1.
        fragment.wordEdit.setText("");
        fragment.meaningEdit.setText("");
    }

    public void showAlert(Context context, String title, String message) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The OK button has no action of its own; pressing it only dismisses the dialog.
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. Returns false when the service or its
     * list is missing, or when no network is connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (NetworkInfo networkInfo : networkInfos) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        connected = true;
                        break;
                    }
                }
            }
        }
        return connected;
    }

    @Override
    public void onPause() {
        // Dropping the ad makes the next onResume build a new one before Save can use an
        // interstitial again.
        interstitialAd = null;
        paused = true;
        super.onPause();
    }
}

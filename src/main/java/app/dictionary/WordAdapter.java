/*
 * Feeds a RecyclerView with word rows and banner ad rows mixed together. getItemCount adds the ad
 * slots, and getItemViewType marks positions 1, 11, 21 and so on as type 0. onCreateViewHolder
 * builds a banner for type 0 and inflates a word layout otherwise, and onBindViewHolder maps the
 * other positions back to list indexes with wordIndex. The word list is static, so every adapter
 * reads the list given to the most recently constructed one.
 */
package app.dictionary;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BribeNia.Dictionnaire1FR.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class WordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static List<Word> words;
    /**
     * Type returned for every non-ad row; any value other than 0 gets the word layout.
     */
    public int viewType = 1;
    public Context context;

    public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView wordView;
        public TextView meaningView;

        public WordViewHolder(View itemView) {
            super(itemView);
            // Ad rows keep null TextViews; onBindViewHolder skips those positions, so they are
            // never read.
            if (!(itemView instanceof AdView)) {
                wordView = itemView.findViewById(R.id.txtWord);
                meaningView = itemView.findViewById(R.id.txtMeaning);
            }
        }
    }

    public WordAdapter(Context context, List<Word> words) {
        WordAdapter.words = words;
        this.context = context;
    }

    /**
     * Ad rows sit between the words at positions 1, 11, 21 and so on; this gives the index in
     * words of the word row at position, e.g. 2 gives 1 and 12 gives 10.
     */
    public static int wordIndex(int position) {
        // Subtracts the ad rows up to position: (position + 8) / 10 counts positions 1, 11 and so
        // on that are not above it, so 0 gives 0 - 0 = 0 and 10 gives 10 - 1 = 9.
        return position - (position + 8) / 10;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 1, 11, 21 and so on are ad rows, added to the words by getItemCount.
        if (position % 10 == 1) {
            return 0;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 0:
                AdView adView = new AdView(context);
                AdSize size = AdSize.BANNER;
                adView.setAdSize(size);
                MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
                adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
                // Converts the banner height from dp to pixels, so a 50 dp banner at density 2.0
                // is 100 px tall.
                int height = size.getHeight();
                Resources r = context.getResources();
                float px = height * r.getDisplayMetrics().density;
                adView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Math.round(px)));
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest request = builder.build();
                adView.loadAd(request);
                viewHolder = new WordViewHolder(adView);
                break;
            default:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.drapo_activity, parent, false);
                viewHolder = new WordViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position % 10 != 1) {
            WordViewHolder viewHolder = ((WordViewHolder) holder);
            // Only the word text is set here, and the same font asset is loaded again for both
            // views on every bind.
            viewHolder.wordView.setText(words.get(wordIndex(position)).word);
            viewHolder.wordView.setTypeface(
                    Typeface.createFromAsset(viewHolder.wordView.getContext().getAssets(), "fonts/arabic3.ttf"));
            viewHolder.meaningView.setTypeface(
                    Typeface.createFromAsset(viewHolder.meaningView.getContext().getAssets(), "fonts/arabic3.ttf"));
        }
    }

    /**
     * For example, 11 words give 11 + 18 / 9 = 13 rows, with ads at 1 and 11. An empty list gives
     * 0 rows, and a single word gives 1 row with no ad.
     */
    @Override
    public int getItemCount() {
        // One ad row after the first word, then one after each further nine words.
        return words.size() + (words.size() + 7) / 9;
    }
}
